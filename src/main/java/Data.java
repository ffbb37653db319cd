/**
 * Static int tables: an empty table, and rows holding two empty arrays.
 */
public final class Data {
    public static int[][] table = new int[0][];
    public static int[][] rows = { new int[0], new int[0] };
}
