public final class Packet {
    public short code;
    public byte[] payload;

    /**
     * Keeps the given payload array reference; the array is not copied here.
     */
    public Packet(short code, byte[] payload) {
        this.code = code;
        this.payload = payload;
    }
}
