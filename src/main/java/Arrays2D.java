/**
 * Allocates a zero-filled int array of rows by columns; negative sizes throw.
 */
public final class Arrays2D {
    public static int[][] newIntArray(int rows, int columns) {
        return new int[rows][columns];
    }
}
