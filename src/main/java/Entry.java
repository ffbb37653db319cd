/**
 * Data table Entry
 */
public final class Entry {
	public byte first;
	public byte second;
	public String text;

	/** Create a new Entry with the given type, value and key */
	public Entry(byte type, byte value, String key) {
		// The constructor arguments are stored as given, and text may be null.
		first = type;
		second = value;
		text = key;
	}
}
