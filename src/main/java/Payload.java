/**
 * Holds a short value, a byte value and a flag.
 */
public final class Payload {
    public short shortValue;
    public byte byteValue;
    public byte flag;
    /**
     * These are mutable statics, not constants, so any class can reassign them.
     */
    public static byte UNSET = -1;
    public static byte ENABLED = 1;

    /**
     * Set the Payload's values
     * 
     * @param key
     *            stored as a short
     * @param type
     *            stored as a byte
     * @param value
     *            the flag
     */
    public final void set(int key, int type, byte value) {
	// The casts keep only the low 16 and 8 bits, so a key of 70000 is stored as 4464.
	shortValue = (short) key;
	byteValue = (byte) type;
	flag = value;
    }
/**
 * Nothing in this class ties length to content.length; keep the two in step.
 */
	public byte[] content;
	public long length;
}
