/**
 * Each tick: the clock, the world and its effects, then a repaint of the shown canvas, which
 * paints the current screen.
 */
public final class MainLoop implements Runnable {
    // Set by each tick; a screen switch clears it until the next tick has run on the new screen.
    public boolean running;

    public final void step() {
        Clock.tick();
        World.step();
        // Set after the world step, so a screen switch that clears it waits for a full tick.
        running = true;
        Screen.refresh();
    }

    public final void run() {
        while (true) {
            step();
            try {
                // About 20 ticks a second, plus the time a step takes.
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                // An interrupt ends the loop for good.
                return;
            }
        }
    }
}
