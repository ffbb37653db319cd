/**
 * Holds a payload with its timestamp. Both fields are public and can be changed.
 */
public final class Packet {
        public long timestamp;
        public byte[] data;
}
