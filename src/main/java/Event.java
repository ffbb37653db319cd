/**
 * An immutable event carrying only an int kind, set once at construction.
 */
public final class Event {
    public final int kind;

    public Event(int kind) {
        this.kind = kind;
    }
}
