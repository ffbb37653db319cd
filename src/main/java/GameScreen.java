/**
 * Resetting or entering clears the sprites, makes this screen Game.current, reinitializes Game and
 * clears the main loop's running flag, in that order.
 */
public class GameScreen extends BaseCanvas {
    public GameScreen other;

	public void reset() {
		 Game.clearSprites();
		 Game.current = this;
		 Game.init();
		 Game.mainLoop.running = false;
	}
	
	public void enter(GameScreen screen) {
		// A null argument keeps the screen already stored in other.
		if (screen != null) {
			 other = screen;
		}
		 Game.clearSprites();
		 Game.current = this;
		 Game.init();
		 Game.mainLoop.running = false;
	}

	public void paint(GraphicsHolder g) {
		super.paint(g);
	}

	public static ImageLoader spriteSheet;

	public static ImageLoader backdrop;

	public void onHide() {
	}

	public boolean isBusy() {
		return false;
	}

	public void onKey(int i) {
	}
}
