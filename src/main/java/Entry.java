/**
 * Data table Entry
 */
public final class Entry {
	public byte first;
	public byte second;
	public String text;
	public int id;
	public int shape;
	public int color;
	public int style;

	/** Create a new Entry with the given type, value and key */
	public Entry(byte type, byte value, String key) {
		// The constructor arguments are stored as given, and text may be null.
		first = type;
		second = value;
		text = key;
	}
}
