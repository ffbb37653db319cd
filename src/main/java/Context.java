/**
 * Four int fields, all zero when new; Loader.load returns such instances.
 */
public final class Context {
    public int pos;
    public int counter;
    public int offset;
    public int cursor;
}
