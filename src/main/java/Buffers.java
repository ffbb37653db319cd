/**
 * Shared buffers: the log, the clip buffer, and the arrays of a new Table.
 */
public final class Buffers {
    public static final Clip clip = new Clip();

    public static final class Clip {
        public String content = "";
    }

    public static void log(String text) {
        System.err.println(text);
    }

    /**
     * A new Table starts with no cells.
     */
    public static byte[][][] createCells() {
        return new byte[0][][];
    }

    /**
     * A new Table starts with no rows.
     */
    public static byte[][] createRows() {
        return new byte[0][];
    }
}
