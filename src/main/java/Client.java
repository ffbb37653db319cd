/*
 * Builds request messages for the server and hands them to the codec's worker queue. Each request
 * creates a StreamCodec tagged with one of the codes below, writes its body through the codec's
 * DataOutputStream, then appends it to the queue. Nothing here sends or waits. An IOException
 * during a write is caught and dropped, and the message is still queued with whatever had been
 * written.
 */
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Requests to the server: each builds a message and queues it on the session's sender.
 */
public final class Client {
    /**
     * Tags of the messages built here; send(byte, short) takes any kind as its tag, not only
     * REQUEST.
     */
    public static final byte CHAT = 1;
    public static final byte CREATE_CHARACTER = 2;
    public static final byte REQUEST = 3;
    public static final byte PAIR = 4;
    public static final byte TRIPLE = 5;

    /**
     * Created on the first getInstance call and reused afterward.
     */
    private static Client instance;

    public static Client getInstance() {
        if (instance == null) {
            instance = new Client();
        }
        return instance;
    }

    public final void sendMessage(String text) {
        StreamCodec message = new StreamCodec(CHAT);
        try {
            // The body is the raw bytes of the text in the platform's default charset, with no
            // length prefix.
            message.output.write(text.getBytes());
        } catch (IOException e) {
        }
        queue(message);
    }

    public final void send(int id, String name, byte shape, byte color, byte style) {
        StreamCodec message = new StreamCodec(CREATE_CHARACTER);
        DataOutputStream out = message.output;
        try {
            // Body layout: 4-byte id, the name as modified UTF-8 after a 2-byte length, then one
            // byte each for shape, color and style; the name "Ann" gives 4 + 2 + 3 + 3 = 12 bytes.
            out.writeInt(id);
            out.writeUTF(name);
            out.writeByte(shape);
            out.writeByte(color);
            out.writeByte(style);
        } catch (IOException e) {
        }
        queue(message);
    }

    // A resource request: what kind, and which one.
    public final void send(byte kind, short id) {
        StreamCodec message = new StreamCodec(kind);
        try {
            // The body is only the 2-byte big-endian id; the tag is the kind the caller passed.
            message.output.writeShort(id);
        } catch (IOException e) {
        }
        queue(message);
    }

    public final void request(short id) {
        send(REQUEST, id);
    }

    public final void dispatchPair(int first, int second, int third) {
        // The body is three 4-byte ints, 12 bytes in all, the same layout as dispatchTriple; only
        // the tag differs.
        queue(ints(PAIR, first, second, third));
    }

    public final void dispatchTriple(int first, int second, int third) {
        queue(ints(TRIPLE, first, second, third));
    }

    private static StreamCodec ints(byte tag, int first, int second, int third) {
        StreamCodec message = new StreamCodec(tag);
        DataOutputStream out = message.output;
        try {
            out.writeInt(first);
            out.writeInt(second);
            out.writeInt(third);
        } catch (IOException e) {
        }
        return message;
    }

    private void queue(StreamCodec message) {
        // Only appends to the shared codec's worker queue.
        Codec.getWorker(Codec.getInstance()).queue.addElement(message);
    }
}
