/**
 * Base for drawable objects with a public visibility flag, an abstract update step and an abstract
 * paint onto a GraphicsHolder.
 */
public abstract class Painter {
    public boolean visible;

    public abstract void update();

    public abstract void paint(GraphicsHolder g);
}
