/**
 * Plain item record; the four-argument constructor sets name, code, offset and traceable, leaving
 * primary, secondary, amount and limit at 0.
 */
public final class Item {
    public String name;
    public short code;
    public int offset;
    public byte traceable;
    public int primary;
    public int secondary;
    public int amount;
    public int limit;

    public Item() {
    }

    public Item(String name, short code, int offset, byte traceable) {
        this.name = name;
        this.code = code;
        this.offset = offset;
        this.traceable = traceable;
    }
}
