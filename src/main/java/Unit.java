/**
 * A unit on the map: its feet at (x, y).
 */
public final class Unit {
    public int x;
    public int y;
    /**
     * Height in pixels; a missile ends about half of it above the feet.
     */
    public int height;
    public byte owner;
}
