/**
 * Handles one frame of grid-menu input. Keys 4 and 6 either move the column (on row 0) or call
 * changeValue on the current row, and keys 2 and 8 move the row. Both indices wrap, and the
 * viewport scrolls a quarter-width per column. The active value then mirrors the input field
 * before the base state runs.
 */
public final class TextLayoutState
        extends BaseState {

    /**
     * Only the first pressed key of 4, 6, 2, 8 is handled per call. It is then cleared so the next
     * call does not repeat it.
     */
    public final void layoutNext() {
        if (Input.keyPressed[4]) {
            if (row
                    == 0) {
                column--;
                animationTick = 0;
            } else {
                changeValue(-1);
            }
            Input.clearKey(4);
            inputField.cursor = inputField.text
                    .length() + 1;
        } else if (Input.keyPressed[6]) {
            if (row
                    == 0) {
                column++;
                animationTick = 0;
            } else {
                changeValue(1);
            }
            Input.clearKey(6);
            inputField.cursor = inputField.text
                    .length() + 1;
        } else if (Input.keyPressed[2]) {
            row--;
            Input.clearKey(2);
        } else if (Input.keyPressed[8]) {
            row++;
            Input.clearKey(8);
        }
        row = MathUtil.wrap(row,
                GameData.rowEntries.length
                - 1, true);
        // Moving past either end jumps the scroll position to the opposite side before the column wraps around
        if (column
                == 4) {
            // The column is tested before wrapping, so the scroll starts off-screen on the far
            // side and then slides toward the wrapped column's target.
            Viewport.current.x = -width
                    / 4;
        } else if (column
                == -1) {
            Viewport.current.x = 4
                    * width
                    / 4;
        }
        column = MathUtil.wrap(column,
                GameData.columnEntries.length
                - 1, true);
        // For example, column 2 gives targetX = 2 * width / 4, which is half the width.
        Viewport.current.targetX = column
                * width
                / 4;
        if (inputField.enabled) {
            activeValue = inputField.value;
        } else {
            activeValue = null;
        }
        if (Input.keyStates[3]) {
            // keyStates is never cleared here, so tabIndex keeps advancing on every call while key
            // 3 stays held. From 3 it wraps back to 0.
            tabIndex = (tabIndex
                    + 1) % 4;
        }
        super.layoutNext();
    }



}
