// Stand-in for the game server (not the real server): sends a key, decodes and prints each frame, answers each with a frame of its own.
// Run: java stubs/StandInServer.java [port]   (default port 7777; listens on 127.0.0.1 only, never dials out)
// Frame: 1 opcode byte, 2-byte big-endian body length, body. The first frame sent is the key
// (opcode 0, plain); after it every byte in each direction is XOR-ed with the key, using a
// separate running key index per direction that carries across frames (see Codec.java).

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;

public class StandInServer {
    private static final int KEY_LENGTH = 8;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7777;
        ServerSocket server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        log("listening on 127.0.0.1:" + server.getLocalPort());
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket)).start();
        }
    }

    private static synchronized void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    // Running XOR over the key; one instance per direction.
    private static final class Cipher {
        private final byte[] key;
        private int index;

        Cipher(byte[] key) { this.key = key; }

        int apply(int b) {
            int result = (b ^ key[index++]) & 0xFF;
            if (index >= key.length) index = 0;
            return result;
        }
    }

    private static void serve(Socket socket) {
        log("client connected");
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] key = new byte[KEY_LENGTH];
            for (int i = 0; i < key.length; i++) {
                do { key[i] = (byte) RANDOM.nextInt(256); } while (key[i] == 0);
            }
            byte[] keyFrame = new byte[3 + key.length];
            keyFrame[0] = 0;
            keyFrame[1] = (byte) (key.length >> 8);
            keyFrame[2] = (byte) key.length;
            System.arraycopy(key, 0, keyFrame, 3, key.length);
            out.write(keyFrame);
            out.flush();

            Cipher decoder = new Cipher(key);
            Cipher encoder = new Cipher(key);
            while (true) {
                int opcode = decoder.apply(in.readUnsignedByte());
                int length = (decoder.apply(in.readUnsignedByte()) << 8) | decoder.apply(in.readUnsignedByte());
                byte[] body = new byte[length];
                in.readFully(body);
                for (int i = 0; i < length; i++) body[i] = (byte) decoder.apply(body[i] & 0xFF);
                log("frame opcode=" + opcode + " length=" + length + " body=" + hex(body) + " text=" + text(body));

                byte[] answer = new byte[3 + length];
                answer[0] = 'o';
                answer[1] = 'k';
                answer[2] = ':';
                System.arraycopy(body, 0, answer, 3, length);
                byte[] frame = new byte[3 + answer.length];
                frame[0] = (byte) encoder.apply(opcode);
                frame[1] = (byte) encoder.apply((answer.length >> 8) & 0xFF);
                frame[2] = (byte) encoder.apply(answer.length & 0xFF);
                for (int i = 0; i < answer.length; i++) frame[3 + i] = (byte) encoder.apply(answer[i] & 0xFF);
                out.write(frame);
                out.flush();
            }
        } catch (EOFException end) {
            // client went away: end quietly
        } catch (IOException e) {
            log("connection error: " + e.getMessage());
        }
        log("client closed");
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    private static String text(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            int c = b & 0xFF;
            sb.append(c >= 0x20 && c < 0x7F || c >= 0xA0 ? (char) c : '.');
        }
        return sb.toString();
    }
}
