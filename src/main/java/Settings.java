/**
 * Class for handling Client settings
 */
public final class Settings {
    /**
     * Shared instance built with zero short and byte values, so its callback stays null.
     */
    public static final Settings instance = new Settings((short) 0, (byte) 0);
    // Images are read from /x{scale}/.
    public static int scale = 1;
    // Picks TextCursor's alternate handler.
    public static boolean useAlternate;
    // A positive value replaces every server config's own timeout.
    public int timeoutOverride;
    public int value;

    /**
     * Returns its argument unchanged, so encode(7) gives 7.
     */
    public static int encode(int value) {
        return value;
    }

    public short shortValue;
    public byte byteValue;
    /**
     * Both arrays start empty rather than null, so reading their length on a new object gives 0.
     */
    public int width, height, indexes[] = new int[0], values[] = new int[0];
    public Callback callback;

    /**
     * Leaves callback null; use the three-argument constructor to set one.
     */
    public Settings(short value, byte byteValue) {
        this.shortValue = value;
        this.byteValue = byteValue;
    }

    public Settings(short value, byte byteValue, Callback callback) {
        this.shortValue = value;
        this.byteValue = byteValue;
        this.callback = callback;
    }

    /**
     * Stores both values as given with no checks, so zero or negative sizes are kept.
     */
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public long elapsed;
    public int count = 0;
    public int limit;
    public boolean enabled;

    public int first;
    public int second;
    public int third;
    public short mode;
    public int fifth;
    public int sixth;
    public int seventh = 0;
    public Payload payload;
    /**
     * Package-private, unlike the other fields here.
     */
    int pending;
    public int depth;
    public boolean done = false;
}
