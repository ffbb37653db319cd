/**
 * Holds four ints; the constructor sets x, y and z, leaving w at zero.
 */
public final class Point {
    public int x;
    public int y;
    public int z;
    public int w;

    public Point (int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
