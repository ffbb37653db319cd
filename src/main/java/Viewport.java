/**
 * The camera: the top-left of the visible part of the world, and where it is heading.
 */
public final class Viewport {
    /**
     * A single shared camera whose fields change in place.
     */
    public static final Viewport current = new Viewport();
    public int x;
    public int y;
    public int targetX;
}
