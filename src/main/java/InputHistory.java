/**
 * A shared instance holding the last entry string, null until set.
 */
public final class InputHistory {
    public static final InputHistory current = new InputHistory();
    public String lastEntry;
}
