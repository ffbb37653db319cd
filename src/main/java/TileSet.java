/**
 * Each instance draws one 24-pixel-tall frame from a shared sheet chosen by its tile type.
 */
public final class TileSet {
    private byte tileType;
    private int tileWidth;
    private int tileHeight;
    // Shared tile sheets, loaded once by the first constructed instance.
    private static ImageLoader[] tiles = null;
    int tileIndex = 0;

    public TileSet() {
    }

    public TileSet(int tileType, int tileWidth, int tileHeight) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.tileType = (byte) tileType;

        // Only the first constructor call with arguments loads the nine sheets; the no-argument
        // constructor loads nothing.
        if (tiles == null) {
            tiles = new ImageLoader[9];
            for (int i = 0; i < tiles.length; i++) {
                tiles[i] = ImageLoader.loadImage(new StringBuffer("/tilethac").append(i).append(".png").toString());
            }
        }
    }

    public final void draw(final GraphicsHolder g) {
        // A tile type of nine or more draws nothing (the type is read back unsigned).
        if (tiles != null && (tileType & 0xFF) < tiles.length && tiles[tileType] != null) {
            final ImageLoader sheet = tiles[tileType];
            // Frames are stacked vertically, so index 3 starts at row 72.
            final int iy = tileIndex * 24;
            g.drawRegion(sheet, 0, iy, 24, 24, 0, tileWidth, tileHeight, 0);
        }
    }
}
