import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the server's frames (opcode, two length bytes, body), decoded once the key has come,
 * and hands each to the session.
 */
public final class Receiver implements Runnable {
    private final Codec codec;
    /**
     * volatile, so a shutdown from another thread is seen by the loop.
     */
    private volatile boolean running = true;

    public Receiver(Codec codec) {
        this.codec = codec;
    }

    public final void shutdown() {
        running = false;
    }

    private byte next(DataInputStream in) throws IOException {
        byte b = in.readByte();
        // Until the key arrives, bytes pass as read.
        return codec.key == null ? b : Codec.decode(codec, b);
    }

    public final void run() {
        DataInputStream in = codec.in;
        try {
            // shutdown takes effect only between frames; a blocked read still waits.
            while (running) {
                byte opcode = next(in);
                // Java evaluates left to right, so the high byte is read first: 0x01 0x02 gives
                // 258, at most 65535.
                int length = (next(in) & 0xff) << 8 | next(in) & 0xff;
                byte[] body = new byte[length];
                for (int i = 0; i < length; i++) {
                    body[i] = next(in);
                }
                // Handled on this thread, so the next frame is not read until handle returns.
                codec.session.handle(codec, new StreamCodec(opcode, body));
            }
        } catch (IOException e) {
            // The connection closed.
        }
    }
}
