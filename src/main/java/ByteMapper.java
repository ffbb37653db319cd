/**
 * Turns one byte into a code and index pair, then reads a number for that byte from the shared
 * static lookup. Values 0–31 fall into three ranges of paired slots, where index is the offset
 * into the range halved. Most values from 32 to 66 map to a fixed code with index 0.
 */
public final class ByteMapper {

	public byte code, index;

	public int result = 0;

	/**
	 * Static and shared by every instance, so each construction reads whatever it holds at that
	 * moment.
	 */
	public static PropertyStore lookup = new PropertyStore();

	public ByteMapper(byte value) {
		// Values with no case, such as negatives, 42, 43, 52 or 67 and above, leave code and index
		// at their default 0.
		switch (value) {
		case 0:
		case 2:
		case 4:
		case 6:
		case 8:
		case 10:
		case 12:
			code = 50;
			index = (byte) (value / 2);
			break;
		case 1:
		case 3:
		case 5:
		case 7:
		case 9:
		case 11:
		case 13:
			code = 50;
			// Each odd value shares the index of the even value below it: 5 gives 5/2 = 2, the
			// same as 4.
			index = (byte) (value / 2);
			break;
		case 14:
		case 16:
		case 18:
		case 20:
		case 22:
		case 24:
		case 26:
			code = 0;
			index = (byte) ((value - 14) / 2);
			break;
		case 15:
		case 17:
		case 19:
		case 21:
		case 23:
		case 25:
		case 27:
			code = 0;
			// For example, 19 gives (19 − 14) / 2 = 2, matching 18.
			index = (byte) ((value - 14) / 2);
			break;
		case 28:
		case 30:
			code = 2;
			index = (byte) ((value - 28) / 2);
			break;
		case 29:
		case 31:
			code = 2;
			// Both 30 and 31 give index 1.
			index = (byte) ((value - 28) / 2);
			break;
		case 32:
			code = 71;
			index = 0;
			break;
		case 33:
			code = 72;
			index = 0;
			break;
		case 34:
			code = 73;
			index = 0;
			break;

		case 35:
			code = 74;
			index = 0;
			break;

		case 36:
			code = 75;
			index = 0;
			break;

		case 37:
			code = 76;
			index = 0;
			break;

		case 38:
			code = 77;
			index = 0;
			break;

		case 39:
			code = 14;
			index = 0;
			break;

		case 40:
			code = 78;
			index = 0;
			break;

		case 41:
			code = 79;
			index = 0;
			break;

		case 44:
			code = 93;
			index = 0;
			break;
		case 45:
			code = 94;
			index = 0;
			break;
		case 46:
			code = 95;
			index = 0;
			break;
		case 47:
			code = 96;
			index = 0;
			break;
		case 48:
			code = 97;
			index = 0;
			break;
		case 49:
			code = 98;
			index = 0;
			break;
		case 50:
			code = 99;
			index = 0;
			break;
		case 51:
			code = 100;
			index = 0;
			break;
		case 54:
			code = 104;
			index = 0;
			break;
		case 55:
			code = 105;
			index = 0;
			break;
		case 56:
			code = 106;
			index = 0;
			break;
		case 59:
			code = 108;
			index = 0;
			break;
		case 61:
			code = 113;
			index = 0;
			break;
		case 62:
			code = 114;
			index = 0;
			break;
		case 63:
			code = 115;
			index = 0;
			break;

		case 64:
			code = 124; // 7c
			index = 0;
			break;
		case 65:
			code = 125; // 7d
			index = 0;
			break;
		case 66:
			code = 126; // 7e
			index = 0;
			break;
		}

		// fall back to 40 when the lookup has no numeric entry for this value
		try {
			// The key is the decimal text of the signed byte, so 33 is looked up as "33".
			result = Integer.parseInt(lookup.get(String.valueOf(value))
					.toString());
		} catch (Exception ex) {
			result = 40;
		}
	}
}
