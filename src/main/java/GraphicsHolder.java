/*
 * Wraps an MIDP Graphics so that drawing goes through one holder. Colour, line, rectangle and text
 * calls pass straight through. Image calls quietly skip a missing image.
 */
import javax.microedition.lcdui.Graphics;

public final class GraphicsHolder {
    /**
     * Must be set before any drawing call, since every method dereferences it.
     */
    public Graphics graphics;

    public final void setColor(int color) {
        graphics.setColor(color);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        graphics.drawLine(x1, y1, x2, y2);
    }

    public final void fillRect(int x, int y, int width, int height) {
        graphics.fillRect(x, y, width, height);
    }

    public final void drawRect(int x, int y, int width, int height) {
        graphics.drawRect(x, y, width, height);
    }

    public final void drawString(String text, int x, int y, int anchor) {
        graphics.drawString(text, x, y, anchor);
    }

    // A missing image (no art shipped) draws nothing.
    public final void drawImage(ImageLoader img, int x, int y, int anchor) {
        if (img != null && img.image != null) {
            graphics.drawImage(img.image, x, y, anchor);
        }
    }

    public final void drawRegion(ImageLoader img, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor) {
        // Empty or negative sizes are skipped as well, so a zero-width frame draws nothing instead
        // of reaching Graphics.drawRegion.
        if (img != null && img.image != null && width > 0 && height > 0) {
            graphics.drawRegion(img.image, srcX, srcY, width, height, transform, x, y, anchor);
        }
    }
}
