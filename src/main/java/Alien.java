/**
 * Holds a byte array and an int length; no methods.
 */
public final class Alien {
    public byte[] buffer;
    public int length;
}
