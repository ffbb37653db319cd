import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The MIDP canvas under every screen: it paints the current screen and hands keys to it.
 */
public abstract class BaseCanvas extends Canvas {
    private static final int SOFT_LEFT = -6;
    private static final int SOFT_RIGHT = -7;
    private final GraphicsHolder holder = new GraphicsHolder();

    /**
     * One holder is reused: each paint points it at this call's Graphics before the current screen
     * draws.
     */
    protected final void paint(Graphics g) {
        holder.graphics = g;
        Game.current.paint(holder);
    }

    // The screen's background, the world's texts and effects, and a message shown over them.
    public void paint(GraphicsHolder g) {
        // Cleared to black first so nothing from the last frame shows through.
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        Game.world.paint(g);
        // The chat panel is drawn only once it is initialized.
        if (Registry.initialized) {
            Registry.getInstance().update(g);
        }
        if (Gui.message != null) {
            // Drawn last so the message stays over everything else.
            TextStyle.DEFAULT.draw(g, Gui.message, getWidth() / 2, 2, 2);
        }
    }

    // '#' opens and closes the chat line; while it is open the soft keys are its Cancel and Send.
    protected final void keyPressed(int keyCode) {
        // Recorded before any other handling; only number keys are kept by Input.
        Input.press(keyCode);
        if (keyCode == KEY_POUND) {
            Registry.getInstance().reset();
        } else if (Registry.initialized && (keyCode == SOFT_LEFT || keyCode == SOFT_RIGHT)) {
            Registry.getInstance().setValue(keyCode == SOFT_LEFT ? 0 : 1, 0);
        } else {
            Game.current.onKey(keyCode);
        }
        // Repaints after every key, whichever branch took it.
        repaint();
    }

    protected final void keyReleased(int keyCode) {
        Input.release(keyCode);
    }
}
