/**
 * The game's screens and the message shown over them.
 */
public final class Gui {
    public static GameScreen mainScreen = new GameScreen();
    public static GameScreen selectScreen = new GameScreen();
    public static String message;

    public static void showMessage(String text) {
        message = text;
        // Repaints so the new message shows at once.
        Screen.refresh();
    }

    public static void showDialog(String text, DialogCallback dialogCallback) {
        // Shows the text only; the callback is not kept.
        showMessage(text);
    }
}
