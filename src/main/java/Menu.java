/**
 * A shared instance whose refresh repaints the canvas, doing nothing before the canvas exists.
 */
public final class Menu {
    public static final Menu instance = new Menu();

    public final void refresh() {
        Screen.refresh();
    }
}
