/**
 * Draws text in one of the colour variants of TextStyles.
 */
public final class TextRenderer {

    /**
     * Variant 0 is TextStyle.DEFAULT, the first entry of TextStyles.
     */
    public static void drawText(GraphicsHolder g, String text, int x, int y, int mode) {
        drawText(g, text, x, y, mode, (byte) 0);
    }

    public static void drawText(GraphicsHolder g, String text, int x, int y, int mode, byte variant) {
        TextStyles.byIndex(variant).draw(g, text, x, y, mode);
    }
}
