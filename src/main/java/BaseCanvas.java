import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The MIDP canvas under every screen: it paints the current screen and hands keys to it.
 */
public abstract class BaseCanvas extends Canvas {
    private final GraphicsHolder holder = new GraphicsHolder();

    protected final void paint(Graphics g) {
        holder.graphics = g;
        Game.current.paint(holder);
    }

    // The screen's background, the world's texts and effects, and a message shown over them.
    public void paint(GraphicsHolder g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        Game.world.paint(g);
        if (Gui.message != null) {
            TextStyle.DEFAULT.draw(g, Gui.message, getWidth() / 2, 2, 2);
        }
    }

    protected final void keyPressed(int keyCode) {
        Input.press(keyCode);
        Game.current.onKey(keyCode);
    }

    protected final void keyReleased(int keyCode) {
        Input.release(keyCode);
    }
}
