/**
 * Holds one step of an effect group: signed 16-bit start, end and a kind.
 */
public final class Step {
    public short start;
    public short end;
    public byte kind;
}
