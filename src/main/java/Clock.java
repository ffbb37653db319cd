/**
 * The program's one clock: wall time, uptime, and the time and frame count of the current tick.
 */
public final class Clock {
    /**
     * Set when the class is first loaded, so uptime counts from then.
     */
    public static long start = System.currentTimeMillis();
    // Time of the last tick of the main loop.
    public static long currentTime = start;
    // Ticks of the main loop so far.
    public static int frameCounter;

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Reads the wall clock each call, so it moves between ticks, unlike currentTime.
     */
    public static long uptimeMillis() {
        return now() - start;
    }

    public static void tick() {
        currentTime = now();
        frameCounter++;
    }
}
