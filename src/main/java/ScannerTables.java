/**
 * Holds per-state entries (start and end state, label, name, codes, offset) in static
 * PropertyStore caches keyed by the state written as a decimal string. lookup fills INSTANCE_C and
 * asks the Client for data when an entry is missing or still unlabelled, toName only reads
 * INSTANCE_A, and scanTokens strips every token with a given id from a list.
 */
public final class ScannerTables {

	public static PropertyStore INSTANCE_A
		= new PropertyStore();
	public static PropertyStore INSTANCE_B
		= new PropertyStore();
	public static PropertyStore INSTANCE_C;
	public static PropertyStore INSTANCE_D;

	static {
		new PropertyStore();
		INSTANCE_C = new PropertyStore();
		INSTANCE_D = new PropertyStore();
	}

	/**
	 * Counts lookups made while label is still null; it is reset to 0 each time a repeat request
	 * is sent.
	 */
	private int counter;
								public String label, name;

	public static boolean enabled = true;
	
	public byte mode, depth;
	public int type;
	public long offset;
	public int startState, endState;

	public int[] codes;

	public static int[] ACTIONS
		= {-1, 0, 3, 4, 5, 12, 2, 1, 6, 4, 7, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2};
	public static int[] GOTO_TABLE = {1, 7, 6, 2, -1, 4, 8, 10, 0, 0, 0, 0, 5};

	public ScannerTables() {}

	public ScannerTables(final short state, final String name, final byte type, final short next, final int[] codes) {
		startState = state;
		endState = next;
		label = name;
		this.type = type;
		this.codes = codes;
	}

	public ScannerTables(final short state, final short next, final long offset, final String label,
		final String name, final byte mode, final byte depth) {
		startState = state;
		endState = next;
		this.offset = offset;
		this.label = label;
		this.name = name;
		this.mode = mode;
		this.depth = depth;
	}
	
	public static void scanTokens(final int start,
			final ElementList input) {
		Token token;
		for (int i = 0; i < input.size(); i++) {
			if ((token = (Token) input.get(i)).id == start) {
				input.remove(token);
				// Steps back after a removal so the element that slid into index i is also
				// checked; otherwise the second of two adjacent matching tokens would be skipped.
				i--;
			}
		}
	}

	// Returns the cached entry for the state, creating and requesting it when missing;
	// an entry still without a label is requested again every 200 lookups.
	public static ScannerTables lookup(final short state) {
		ScannerTables result;
		if ((result = (ScannerTables) INSTANCE_C.get(String.valueOf(state))) == null) {
			result = new ScannerTables();
			INSTANCE_C.set(String.valueOf(state), result);
			Client.getInstance().request(state);
		}
		// The creating call already counts once, so for state 42 (key "42") the repeat request
		// fires on the 200th lookup overall.
		if (result.label == null) {
			result.counter++;
			if (result.counter >= 200) {
				Client.getInstance().request(state);
				result.counter = 0;
			}
		}
		return result;
	}

	public static ScannerTables toName(final short state) {
		// This class never writes INSTANCE_A, so unlike lookup this neither creates entries nor
		// sends requests.
		return (ScannerTables) INSTANCE_A.get(String.valueOf(state));
	}

}
