import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The font: the device's default font in one colour.
 */
public final class TextStyle {
    public static final TextStyle DEFAULT = new TextStyle(0xffffff);
    public static final TextStyle PRIMARY = new TextStyle(0xffff00);
    public static final TextStyle HIGHLIGHT = new TextStyle(0xff4040);
    public static final TextStyle SECONDARY = new TextStyle(0x40ff40);
    public static final TextStyle ACCENT = new TextStyle(0x40c0ff);

    public final int color;

    public TextStyle(int color) {
        this.color = color;
    }

    public final int stringWidth(String text) {
        // The width depends only on the font, so it is the same for every colour.
        return Font.getDefaultFont().stringWidth(text);
    }

    /**
     * Draws text with its top at y; mode 0 puts x at its left, 1 at its right, 2 at its centre.
     */
    public final void draw(GraphicsHolder g, String text, int x, int y, int mode) {
        // The font is set on every draw because the Graphics may still hold another one from
        // earlier drawing.
        g.graphics.setFont(Font.getDefaultFont());
        g.setColor(color);
        g.drawString(text, x, y, Graphics.TOP | (mode == 2 ? Graphics.HCENTER : mode == 1 ? Graphics.RIGHT : Graphics.LEFT));
    }

    /**
     * Splits text into lines no wider than width, breaking between words.
     */
    public final String[] wrap(String text, int width) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        // <= takes the text after the last space as a final word; empty text still runs once.
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            String joined = line.length() == 0 ? word : line + " " + word;
            // A line is never empty before a break, so a word wider than width gets a line of its
            // own, unsplit.
            if (line.length() > 0 && stringWidth(joined) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            start = end + 1;
        }
        // The last line is always added, so empty text gives one empty line.
        lines.addElement(line);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
