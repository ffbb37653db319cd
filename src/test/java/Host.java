/*
 * Sets up a headless emulated MIDP device once per JVM so tests can create images, draw with fonts
 * and use Display. It also installs a TemMidlet instance as the one Display is asked for. The
 * emulator context hands out one display component, input method, font manager and device display,
 * and the component counts repaint requests in repaints. canvas and pixel wrap image drawing and
 * pixel reading for the tests.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Test helper: the MIDP host, headless, so images, fonts and Graphics work; and a MIDlet for Display.
 */
final class Host {
    /**
     * Guards setUp so the device is built only on the first call; synchronized keeps concurrent
     * callers from building it twice.
     */
    private static boolean ready;
    // Repaints of the shown canvas that reached the device.
    static volatile int repaints;

    static synchronized void setUp() {
        if (ready) {
            return;
        }
        final DisplayComponent component = new NoUiDisplayComponent() {
            public void repaintRequest(int x, int y, int w, int h) {
                // Counts each repaint request instead of drawing anything.
                repaints++;
            }
        };
        final InputMethod input = new J2SEInputMethod();
        final FontManager fonts = new J2SEFontManager();
        // A one-slot holder: the context must return a display that is itself built from the
        // context, so the slot is filled in afterwards.
        final DeviceDisplay[] display = new DeviceDisplay[1];
        EmulatorContext context = new EmulatorContext() {
            public DisplayComponent getDisplayComponent() { return component; }
            public InputMethod getDeviceInputMethod() { return input; }
            public DeviceDisplay getDeviceDisplay() { return display[0]; }
            public FontManager getDeviceFontManager() { return fonts; }
            public InputStream getResourceAsStream(String name) { return Host.class.getResourceAsStream(name); }
            public boolean platformRequest(String url) { return false; }
        };
        display[0] = new J2SEDeviceDisplay(context);
        J2SEDevice device = new J2SEDevice();
        DeviceFactory.setDevice(device);
        device.init(context);
        // Display.getDisplay(TemMidlet.midlet) in both the program and the tests needs this
        // instance.
        TemMidlet.midlet = new TemMidlet();
        ready = true;
    }

    /** A white image and a holder drawing on it. */
    static GraphicsHolder canvas(Image image) {
        // Ensures the device exists before an image's Graphics is used.
        setUp();
        GraphicsHolder g = new GraphicsHolder();
        g.graphics = image.getGraphics();
        return g;
    }

    /** The RGB of one pixel. */
    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so results compare with plain 0xRRGGBB colours.
        return rgb[0] & 0xffffff;
    }
}
