/**
 * Class for handling Client settings
 */
public final class Settings {

    public short shortValue;
    public byte byteValue;
    /**
     * indexes and values start as empty arrays, never null, so code may read their length before
     * any assignment.
     */
    public int width, height, indexes[] = new int[0], values[] = new int[0];
    public Callback callback;

    public Settings(short value, byte byteValue) {
        this.shortValue = value;
        this.byteValue = byteValue;
    }

    /**
     * callback stays null when the two-argument constructor is used.
     */
    public Settings(short value, byte byteValue, Callback callback) {
        this.shortValue = value;
        this.byteValue = byteValue;
        this.callback = callback;
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
