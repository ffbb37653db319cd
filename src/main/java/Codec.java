import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Codec
{
    private static Codec instance;
    private DataOutputStream out;
    public DataInputStream in;
    public Session session;
    Receiver receiver;
    final Worker worker = new Worker(this);
    public Thread thread;
    private int written;
    public int offset;
    boolean closed;
    public byte[] key = null;
    private byte decodeIndex;
    private byte encodeIndex;
    public boolean ready;
    public boolean connected;
    long sequence;
    public static boolean verbose;
    public static int nextId;

    public static Codec getInstance() {
        return Codec.instance;
    }

    public final boolean isReady() {
        return ready;
    }

    private synchronized void writeFrame(final Packet packet) {
        final byte[] payload = packet.body.toByteArray();
        try {
            if (closed) {
                out.writeByte(encode(packet.opcode));
            }
            else {
                out.writeByte(packet.opcode);
            }
            if (payload != null) {
                int length = payload.length;
                if (closed) {
                    out.writeByte(encode((byte)(length >> 8)));
                    out.writeByte(encode((byte)length));
                }
                else {
                    out.writeShort(length);
                }
                if (closed) {
                    for (int i = 0; i < payload.length; ++i) {
                        payload[i] = encode(payload[i]);
                    }
                }
                out.write(payload);
                written = written + (5 + payload.length);
            }
            else {
                out.writeShort(0);
                written = written + 5;
            }
            out.flush();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    // XORs the byte with the next key byte, wrapping around the key
    private byte encode(final byte inByte) {
        byte outByte = (byte)(key[encodeIndex++] ^ inByte);
        if (encodeIndex >= key.length) {
            encodeIndex %= (byte)key.length;
        }
        return outByte;
    }

    void reset() {
        key = null;
        decodeIndex = (encodeIndex = 0);
        try {            
            ready = false;
            connected = false;
            if (receiver != null) {
                receiver.shutdown();
                receiver = null;
            }            
            if (out != null) {
                out.close();
                out = null;
            }
            if (in != null) {
                in.close();
                in = null;
            }
            System.gc();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Receiver getReceiver(final Codec codec) {
        return codec.receiver;
    }

    static void setReceiver(final Codec codec, final Receiver receiver) {
        codec.receiver = receiver;
    }

    static void setOut(final Codec codec, final DataOutputStream dataOutputStream) {
        codec.out = dataOutputStream;
    }

    static Worker getWorker(final Codec codec) {
        return codec.worker;
    }

    static void writeFrame(final Codec codec, final Packet packet) {
        codec.writeFrame(packet);
    }

    static void reset(final Codec codec) {
        codec.reset();
    }

    static byte decode(final Codec codec, final byte b) {
        final byte result = (byte)(codec.key[codec.decodeIndex++] ^ b);
        if(codec.decodeIndex >= codec.key.length) {
            codec.decodeIndex %= (byte)codec.key.length;
        }
        return result;
    }

    static {
        Codec.instance = new Codec();
        Codec.verbose = false;
        Codec.nextId = 0;
    }
}
