/**
 * Mutable record of kind, index, width, flags and name; constructors narrow int arguments by
 * casting, and the five-argument one chains to the four-argument one.
 */
public final class Header {
	public short kind;
	public int index;
	public short width;
	public byte flags;
	public int name;
	
	public Header() {
		
	}
	
	public Header(short kind,int index,int width,int flags) {
		this.kind = kind;
		this.index = index;
		// Keeps only the low 16 bits, so 70000 becomes 4464.
		this.width = (short) width;
		this.flags = (byte) flags;
	}

	public Header(int name, int kind, int index, int width, int flags) {
		this((short) kind, index, width, flags);
		this.name = name;
	}
}
