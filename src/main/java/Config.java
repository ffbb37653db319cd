/**
 * Holds two shorts and a kind set at construction, plus mutable flags and a zero-initialised
 * count.
 */
public final class Config {
    public short first;
    public short second;
    public byte flags;
    public byte count = 0;
    public byte kind;
    public static String indoUrl;

    public Config(short first, short second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
