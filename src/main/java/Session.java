import java.io.DataInputStream;
import java.io.IOException;

/**
 * Handles what the server sends; the first frame carries the key that turns encoding on.
 */
public final class Session {
    // The player's account.
    public static Account current;

    public final void handle(Codec codec, StreamCodec message) throws IOException {
        DataInputStream in = message.getDataInput();
        byte[] body = new byte[in.available()];
        in.readFully(body);
        // The first frame's whole body becomes the key; later frames are only logged.
        if (codec.key == null) {
            codec.key = body;
            codec.encoding = true;
            codec.ready = true;
            return;
        }
        // new String uses the platform's default encoding.
        System.out.println("received opcode=" + message.tag + " body=" + new String(body));
    }

    /**
     * Opens the socket to host:port and starts the sender and the receiver.
     */
    public static void connect(String host, int port) {
        Codec codec = Codec.getInstance();
        SocketClient socket = new SocketClient(host, port);
        // Output is set before the input is checked, so it stays set even when the socket did not
        // open.
        Codec.setOut(codec, socket.openOutputStream());
        codec.in = socket.openInputStream();
        if (codec.in == null) {
            // The socket did not open: the program stays offline.
            return;
        }
        // Must exist before the receiver starts, since it hands every frame to the session.
        codec.session = new Session();
        codec.connected = true;
        Receiver receiver = new Receiver(codec);
        // Registered with the codec before its thread starts.
        Codec.setReceiver(codec, receiver);
        new Thread(receiver).start();
        // Sending runs on its own thread, apart from the receiver's.
        codec.thread = new Thread(Codec.getWorker(codec));
        codec.thread.start();
    }
}
