/**
 * Creates one shared instance when the class loads; each construction also builds a Component.
 */
public final class Holder extends Base {
    public static Holder instance = new Holder();

    public Holder() {
        new Component();
    }
}
