import javax.microedition.lcdui.Graphics;

public final class GraphicsHolder {
    /**
     * Anyone holding this instance sees a reassigned graphics field.
     */
    public Graphics graphics;
}
