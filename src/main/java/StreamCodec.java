/*
 * Pairs a one-byte tag with either an in-memory output stream for writing or an input stream over
 * a given byte array for reading, and the constructor chosen decides which side exists.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public final class StreamCodec {

    public byte tag;
    ByteArrayOutputStream buffer = null;
    DataOutputStream output = null;
    private ByteArrayInputStream input = null;
    DataInputStream dataInput = null;

    public StreamCodec() {

    }

    public StreamCodec(byte tag) {
        this.tag = tag;
        buffer = new ByteArrayOutputStream();
        output = new DataOutputStream(buffer);
    }

    public StreamCodec(byte tag, byte[] data) {
        this.tag = tag;
        input = new ByteArrayInputStream(data);
        dataInput = new DataInputStream(input);
    }

    /**
     * Returns null unless the constructor taking a byte array was used.
     */
    public final DataInputStream getDataInput() {
        return dataInput;
    }

}
