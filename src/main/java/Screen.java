/**
 * Size of the screen the game draws on; the start sets it from the canvas.
 */
public final class Screen {
    public static int width = 240;
    public static int height = 320;
    public static int lineHeight = 14;
    // A small screen: no button row under the chat field.
    public static boolean compact;

    public static void refresh() {
        // Nothing to repaint before the canvas exists.
        if (TemMidlet.canvas != null) {
            TemMidlet.canvas.repaint();
        }
    }
}
