/**
 * Holds three bytes from the constructor, a flag starting false, and two static kind codes.
 */
public final class ByteTriple {

    byte first;
    byte second;
    byte third;
    public static byte FIRST_KIND = 1;
    public static byte SECOND_KIND = 2;
    public boolean flag = false;

    public ByteTriple(byte a, byte b, byte c) {
        first = a;
        second = b;
        third = c;
    }
}
