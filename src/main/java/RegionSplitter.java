/**
 * Chooses how a region is emitted: split mode with no leaf yet draws the region sheet,
 * and every other case records one quadrant at (x, y).
 */
public final class RegionSplitter {
    public int baseRegion;
    public int width;
    public int height;
    public int extentWidth;
    public int extentHeight;
    public int northEastCorner;
    public int southEastCorner;
    public boolean leafReached;
    public boolean markedTooLarge;


    public final void subdivide(final GraphicsHolder region, final int x, final int y) {

        if (RenderSettings.splitMode) {

            if (!leafReached) {
                RegionSizes.sheet.drawFrame(
                        baseRegion,
                        x, y,
                        0, 3,
                        region);
            } else {
                // Leaf regions are recorded the same way in both modes, sized by the corner
                // fields. The last argument is 1 when marked too large and 2 otherwise.
                QuadrantEmitter.record(
                        region,
                        x, y,
                        northEastCorner,
                        southEastCorner,
                        markedTooLarge ? 1 : 2);
            }

        } else {

            // Outside split mode a non-leaf is recorded whole, with (x, y) as its centre rather
            // than its corner.
            if (!leafReached) {
                // Centre the emitted quadrant on (x, y)
                QuadrantEmitter.record(
                        region,
                        x - width / 2,
                        y - height / 2,
                        width,
                        height,
                        markedTooLarge ? 1 : 2);
            } else {
                QuadrantEmitter.record(
                        region,
                        x, y,
                        northEastCorner,
                        southEastCorner,
                        markedTooLarge ? 1 : 2);
            }
        }
    }

    /**
     * Both extents must be strictly positive, so a zero-width or zero-height extent counts as
     * empty.
     */
    public final boolean hasPositiveExtent() {
        return (extentWidth > 0) && (extentHeight > 0);
    }
}
