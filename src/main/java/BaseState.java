/**
 * A settings form: rows of values, columns of pages, and the field being edited.
 */
public abstract class BaseState {
    public int row;
    public int column;
    public int animationTick;
    public int tabIndex;
    public int width = Screen.width;
    public TextField inputField = new TextField();
    public String activeValue;
    /**
     * One value per row of GameData.rowEntries, so row must stay within 0..3.
     */
    public final int[] values = new int[GameData.rowEntries.length];

    public void layoutNext() {
        animationTick++;
    }

    public final void changeValue(int delta) {
        // row must index values; the result is not held to any range.
        values[row] += delta;
    }
}
