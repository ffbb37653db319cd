import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

/**
 * A one-line text input. Typing happens in the phone's own TextBox, which focusing the field
 * opens; TextBoxCommandListener hands the typed text back.
 */
public final class TextField {
    // A TextBox is open for some field.
    public static boolean busy;

    public int x;
    public int y;
    public int width;
    /**
     * One text line plus 2 pixels above and below, matching the text drawn at y + 2.
     */
    public int height = Screen.lineHeight + 4;
    public int maxLength = 100;
    public boolean background = true;
    public boolean focused;
    public boolean editing;
    public boolean enabled = true;
    public String placeholder = "";
    public String text = "";
    public String value;
    /**
     * Index into text: setText puts it at the end, and updateCursor pulls it back if text got
     * shorter.
     */
    public int cursor;
    // x, y, width and height where the field was last drawn.
    public final int[] region = new int[4];

    public final void setFocused(boolean focused) {
        this.focused = focused;
    }

    public final void setText(String text) {
        this.text = text;
        cursor = text.length();
    }

    public final void requestFocus() {
        focused = true;
        editing = true;
        // Stays set while the TextBox is open; TextBoxCommandListener clears it when answered.
        busy = true;
        // Named in full because this class has the same simple name as the lcdui TextField.
        TextBox box = new TextBox(placeholder, text, maxLength, javax.microedition.lcdui.TextField.ANY);
        box.addCommand(new Command("OK", Command.OK, 1));
        box.addCommand(new Command("Cancel", Command.CANCEL, 1));
        box.setCommandListener(new TextBoxCommandListener(this, box));
        Display.getDisplay(TemMidlet.midlet).setCurrent(box);
    }

    // Keeps the cursor within the text.
    public final void updateCursor() {
        if (cursor > text.length()) {
            cursor = text.length();
        }
    }

    public final void draw(GraphicsHolder g) {
        // Recorded before drawing, so region always matches the last draw call.
        region[0] = x;
        region[1] = y;
        region[2] = width;
        region[3] = height;
        if (background) {
            g.setColor(0xffffff);
            g.fillRect(x, y, width, height);
        }
        // Yellow border when focused, grey otherwise.
        g.setColor(focused ? 0xffff00 : 0x808080);
        g.drawRect(x, y, width, height);
        if (text.length() > 0) {
            Fonts.font.draw(g, text, x + 2, y + 2, 0);
        } else {
            // An empty field shows the placeholder in colour variant 5 instead.
            TextStyles.byIndex(5).draw(g, placeholder, x + 2, y + 2, 0);
        }
    }

    /**
     * Clears focus and editing but leaves busy as it is.
     */
    public final void release() {
        focused = false;
        editing = false;
    }
}
