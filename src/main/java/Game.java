/**
 * The running game: the current screen, the main loop and the world.
 */
public final class Game {
    public static GameScreen current;
    public static final MainLoop mainLoop = new MainLoop();
    public static final World world = new World();

    // Gets a newly current screen going: no key of the screen before carries over.
    public static void init() {
        // Clears pressed and held keys alike, so a key still down reads as up.
        Input.clear();
    }

    public static void clearSprites() {
        // Both lists of the world are emptied.
        world.effects.clear();
        world.overlays.clear();
    }
}
