/**
 * Holds six separately allocated two-dimensional int arrays and a Session reference, all public,
 * so callers read and write them directly.
 */
public final class Matrix {
    public int[][] first;
    public int[][] second;
    public int[][] third;
    public int[][] fourth;
    public int[][] fifth;
    public int[][] sixth;
    public Session state;

    public Matrix() {
        // Each call allocates a distinct array, so the six fields never alias; state stays null.
        first = Arrays2D.newIntArray(4, 8);
        second = Arrays2D.newIntArray(4, 8);
        third = Arrays2D.newIntArray(4, 8);
        fourth = Arrays2D.newIntArray(4, 8);
        fifth = Arrays2D.newIntArray(4, 8);
        sixth = Arrays2D.newIntArray(4, 8);
    }
}
