/*
 * Tests screen switching and one main-loop step. enter and reset decide which GameScreen is
 * current and which one it keeps as other. A loop step then advances the frame counter, ages world
 * overlays and repaints the canvas on display, even when a different screen is current.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class GameScreenTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void enterMakesTheScreenCurrentAndKeepsOther() {
        GameScreen first = new GameScreen();
        GameScreen second = new GameScreen();
        // enter stores its argument as other; a null argument keeps the one already stored.
        second.enter(first);
        assertSame(second, Game.current);
        assertSame(first, second.other);
        second.enter(null);
        assertSame(first, second.other);
        // reset makes the screen current, forgets other and leaves the loop not running.
        first.reset();
        assertSame(first, Game.current);
        assertNull(first.other);
        assertFalse(Game.mainLoop.running);
    }

    // The shown canvas paints the current screen, also after a switch to a screen not on display.
    @Test
    public void theMainLoopStepsTheWorldAndRepaintsTheShownCanvas() throws Exception {
        TemMidlet.canvas = new GameScreen();
        Display.getDisplay(TemMidlet.midlet).setCurrent(TemMidlet.canvas);
        // Waits until the canvas is really shown, so that its repaints reach the device.
        ChatTest.shown();
        new GameScreen().reset();
        int repaints = Host.repaints;
        int frames = Clock.frameCounter;
        Assembler text = new Assembler("7", 50, 50, 0);
        Game.world.overlays.add(text);
        // One step adds one to the frame counter, ages the overlay to one and marks the loop
        // running.
        Game.mainLoop.step();
        assertEquals(frames + 1, Clock.frameCounter);
        assertEquals(1, text.age);
        assertTrue(Game.mainLoop.running);
        // Lets the queued repaint run before counting.
        ChatTest.shown();
        assertTrue(Host.repaints > repaints);

        Image image = Image.createImage(100, 100);
        Game.current.paint(Host.canvas(image));
        // The current screen paints the pixel at (2, 90) black.
        assertEquals(0x000000, Host.pixel(image, 2, 90));
        Game.clearSprites();
        // Later tests repaint through Screen.refresh: the host's paint queue is not safe for that.
        TemMidlet.canvas = null;
    }
}
