/**
 * Tests whether a positioned rectangle overlaps the screen, filling in its horizontal and vertical
 * extents from a cached definition looked up by offset. isValid treats count plus first and total
 * plus last as the centre, and compares that centre plus or minus each extent with the viewport
 * rectangle.
 */
public class TileRange {

    public byte marker;

    public short offset;

    public short size;

    public int first;

    public int last;

    public int count;

    public int total;

    public int limit;

    public int index;

    public short step;

    public int[][] grid;

    public TileRange() {

    }

    /**
     * Leaves limit and index at zero, so the first isValid call loads them.
     */
    public TileRange(final short offset,
                     final short size, final int first, final int last, final int[][] grid) {
        this.offset = offset;

        this.size = size;

        this.first = first;

        this.last = last;

        this.grid = grid;
    }

    public void process(GraphicsHolder context) {
    }

    public void reset() {
    }

    /**
     * Resolves the extents from the definition if one of them is still unset, then checks
     * whether the range overlaps the current viewport.
     */
    public final boolean isValid() {
        final Definition definition;

        // The lookup repeats whenever either extent is still zero, and with a null model both stay
        // unchanged.
        if ((this.index == 0 || this.limit == 0)
                && (definition = DefinitionCache.get(this.offset)).model != null) {
            this.limit = ModelBounds.horizontalExtent(definition.model.data);

            this.index = ModelBounds.verticalExtent(definition.model.data);
        }

        // Example: centre x 100, limit 20, viewport x 50, width 40 gives 120 >= 50 and 80 <= 90,
        // so x overlaps; y is checked the same way using index.
        return this.count + this.first + this.limit >= Viewport.current.x
                && this.count + this.first - this.limit <= Viewport.current.x + Screen.width
                && this.total + this.last + this.index >= Viewport.current.y
                && this.total + this.last - this.index <= Viewport.current.y + Screen.height;
    }
}
