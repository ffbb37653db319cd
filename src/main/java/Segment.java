/**
 * Wraps one byte, fixed at construction and never changed.
 */
public final class Segment {
    public final byte value;

    public Segment(byte value) {
        this.value = value;
    }
}
