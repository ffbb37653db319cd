import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: the phone starts the program here.
 */
public final class TemMidlet extends MIDlet {
    public static TemMidlet midlet;
    public static GameScreen canvas;

    protected void startApp() {
        // Kept static so launch and TextField.requestFocus can reach this MIDlet's Display.
        midlet = this;
        Starter.start();
    }

    /**
     * Shows the canvas full-screen; the first time, also starts the main loop, the Worker and,
     * when the "server" setting names one (host:port), the network session.
     */
    public static void launch() {
        // Only the first call builds the canvas and starts the threads; later calls just show the
        // canvas again.
        if (canvas == null) {
            canvas = new GameScreen();
            canvas.setFullScreenMode(true);
            // Read the size only after switching to full screen, which can change the canvas size.
            Screen.width = canvas.getWidth();
            Screen.height = canvas.getHeight();
            canvas.reset();
            new Thread(Game.mainLoop).start();
            new Thread(new Worker()).start();
            String server = System.getProperty("server");
            if (server != null) {
                int colon = server.indexOf(':');
                // The text before the first colon is the host; the rest is the port number.
                Session.connect(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1)));
            }
        }
        Display.getDisplay(midlet).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
