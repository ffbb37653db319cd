/**
 * Something at a point of the world that moves by its vertical speed each tick until removed.
 */
public abstract class AbstractEmitter {
    public int x;
    public int y;
    public int velocityY;
    public int age;
    public boolean removed;

    /**
     * Only y moves; a subclass that overrides this without calling it stays put, as Effect does.
     */
    public void update() {
        y += velocityY;
    }

    public abstract void render(GraphicsHolder g);
}
