/**
 * The shared chunk writers: primary writes a chunk head in two bytes, fallback in one.
 */
public final class Writers {
    public static final Writers primary = new Writers(2);
    public static final Writers fallback = new Writers(1);
    private final int size;

    private Writers(int size) {
        this.size = size;
    }

    /**
     * High byte first, keeping only the lowest size bytes: 0x1234 gives {0x12, 0x34} from primary
     * and {0x34} from fallback.
     */
    public final byte[] write(int head) {
        byte[] chunk = new byte[size];
        for (int i = 0; i < size; i++) {
            chunk[i] = (byte) (head >> 8 * (size - 1 - i));
        }
        return chunk;
    }
}
