/**
 * Outlines one quadrant: mode 1 (too large) in red, otherwise in green.
 */
public final class QuadrantEmitter {
    public static void record(GraphicsHolder g, int x, int y, int width, int height, int mode) {
        g.setColor(mode == 1 ? 0xff0000 : 0x00ff00);
        // drawRect covers width + 1 by height + 1 pixels.
        g.drawRect(x, y, width, height);
    }
}
