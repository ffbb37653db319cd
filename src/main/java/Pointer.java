/**
 * A pointer gesture: where it was pressed and released, and whether it is still going on.
 */
public final class Pointer {
    public boolean active;
    public boolean isClosed;
    public boolean isIdle;
    /**
     * -1 until a press is recorded.
     */
    public int pressX = -1;
    public int pressY = -1;
    public int releaseX = -1;
    public int releaseY = -1;

    // The press fell inside the box.
    public final boolean process(int x, int y, int width, int height) {
        return inside(pressX, pressY, x, y, width, height);
    }

    // The release fell inside the box.
    public final boolean place(int x, int y, int width, int height) {
        return inside(releaseX, releaseY, x, y, width, height);
    }

    private static boolean inside(int px, int py, int x, int y, int width, int height) {
        // Right and bottom edges are outside: a box at 0 of width 10 takes x 0..9.
        return px >= x && py >= y && px < x + width && py < y + height;
    }
}
