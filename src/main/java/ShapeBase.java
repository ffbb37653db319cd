/**
 * Something drawn on the screen until it is done.
 */
public abstract class ShapeBase {
    public abstract void draw(GraphicsHolder g);

    public abstract boolean isDone();
}
