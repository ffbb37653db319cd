/**
 * Stores one keyed record: the constructor sets the id, code, upper-cased name and kind, and
 * populate fills the remaining descriptive, range and item fields in one call. resolveKey and
 * lookup each map a kind byte to a result, a number or a name from the shared KeyNames table.
 */
public final class KeyEntry {
    public short code;
    public int id;
    public String name;
    public byte kind = 0x0;
    public KeyItem[] items = null;
    public int offset;
    public String tag;
    public String description;
    public boolean enabled = false;
    public int count;
    public int mask;
    public long timestamp;
    public int maxValue;
    public String key;
    public int minValue;
    public int flags;
    public String title;

    public KeyEntry(int c, short k, String n, byte t) {
        id = c;
        code = k;
        // Throws NullPointerException when n is null; the upper-casing follows the default locale.
        name = n.toUpperCase();
        kind = t;
    }

    /**
     * The short arguments are widened into int fields, so their signs are kept.
     */
    public final void populate(String desc, short off, short cnt, short flagVal, short minV, short maxV, String title, String key, String tag, long time, int mask, KeyItem[] items) {
        this.description = desc;
        this.offset = off;
        this.count = cnt;
        this.flags = flagVal;
        this.minValue = minV;
        this.maxValue = maxV;
        this.title = title;
        this.key = key;
        this.tag = tag;
        this.timestamp = time;
        this.mask = mask;
        this.items = items;
    }

    /**
     * Kind 0x7F yields 13, kind 0x7E yields 7, and every other kind yields -1.
     */
    public final int resolveKey() {
        if (kind == 0x7F) {
            return 0xD;
        } else if (kind == 0x7E) {
            return 0x7;
        }
        return -0x1;
    }

    // Kinds 0x79..0x7F map to the name table in reverse order.
    public static String lookup(byte code) {
        // For example, code 0x7D gives index 2; indexes run 0 to 6, so the table needs seven
        // entries.
        if (code >= (byte) 0x79 && code <= (byte) 0x7F) {
            return KeyNames.names[0x7F - code];
        }
        return "";
    }
}
