/*
 * Tests the network session end to end against a loopback ServerSocket the test opens itself. open
 * connects the Session and accepts its socket; key sends the first frame carrying the XOR key and
 * waits for the codec to be ready; read undoes the XOR on what the client wrote. Each frame is a
 * tag byte, a two-byte big-endian length and the body, sent plain before the key and XOR-encoded
 * after it. close restores stdout, resets the codec, closes both sockets and waits until the
 * Receiver and QueueWorker threads have ended.
 */
import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

public class NetworkTest {
    final Codec c = Codec.getInstance();
    final PrintStream stdout = System.out;
    ServerSocket server;
    Socket s;
    DataInputStream in;
    OutputStream out;

    // The session connects to a server socket of the test's own.
    void open() throws Exception {
        Codec.getWorker(c).queue.removeAllElements();
        // Port 0 picks any free port; the loopback address keeps the socket local.
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Session.connect("127.0.0.1", server.getLocalPort());
        s = server.accept();
        // A 5 s read timeout makes a silent client fail the test instead of hanging it.
        s.setSoTimeout(5000);
        in = new DataInputStream(s.getInputStream());
        out = s.getOutputStream();
    }

    // The server's first frame: the key.
    void key(byte[] k) throws Exception {
        // The key frame has two zero bytes and then the key length, followed by the key bytes.
        out.write(new byte[] {0, 0, (byte) k.length});
        out.write(k);
        until(() -> c.ready);
    }

    byte[] read(int n, byte[] k) throws IOException {
        byte[] b = new byte[n];
        in.readFully(b);
        for (int i = 0; i < n; i++) {
            // The key index restarts at 0 on each call. Tests therefore read every encoded byte
            // since the key in one call, so it lines up with the client's running key position.
            b[i] ^= k[i % k.length];
        }
        return b;
    }

    static StreamCodec message(int tag, int... body) throws IOException {
        StreamCodec m = new StreamCodec((byte) tag);
        for (int b : body) {
            m.output.write(b);
        }
        return m;
    }

    static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // 500 checks 10 ms apart give a condition about 5 s before the test fails.
            assertTrue(i < 500);
            Thread.sleep(10);
        }
    }

    static boolean running(String name) {
        // Searches every live thread's stack for a frame of the named class, which shows that
        // class's code is still running somewhere.
        for (StackTraceElement[] t : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : t) {
                if (e.getClassName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    @After
    public void close() throws Exception {
        System.setOut(stdout);
        Codec.reset(c);
        c.encoding = false;
        Codec.getWorker(c).queue.removeAllElements();
        if (server != null) {
            server.close();
            s.close();
        }
        until(() -> !running("Receiver") && !running("QueueWorker"));
    }

    @Test
    public void aChatLineReachesTheServerAndItsAnswerIsHandled() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        open();
        byte[] k = {5, 6, 7};
        key(k);
        Client.getInstance().sendMessage("hello");
        // A chat frame is tag Client.CHAT, length 5, then the five ASCII bytes.
        assertArrayEquals(new byte[] {Client.CHAT, 0, 5, 'h', 'e', 'l', 'l', 'o'}, read(8, k));
        byte[] answer = {9, 0, 2, 'o', 'k'};
        for (int i = 0; i < 5; i++) {
            // The answer is encoded with the same key so the client decodes opcode 9 with body
            // "ok" and prints it.
            answer[i] ^= k[i % 3];
        }
        out.write(answer);
        until(() -> printed.toString().contains("received opcode=9 body=ok"));
    }

    @Test
    public void framesGoPlainBeforeTheKeyAndEncodedAfterWithTheIndexWrapping() throws Exception {
        open();
        Codec.writeFrame(c, message(2, 1, 2));
        // XOR with a zero key byte leaves bytes unchanged, so this reads the plain frame.
        assertArrayEquals(new byte[] {2, 0, 2, 1, 2}, read(5, new byte[1]));
        byte[] k = {1, 2, 4, 8};
        key(k);
        Codec.writeFrame(c, message(3, 5));
        Codec.writeFrame(c, message(4, 6, 7));
        // Two frames of 4 and 5 bytes with a 4-byte key: the key index keeps running across frames
        // and wraps past its end.
        assertArrayEquals(new byte[] {3, 0, 1, 5, 4, 0, 2, 6, 7}, read(9, k));
    }

    @Test
    public void theSenderHoldsMessagesUntilTheKeyThenSendsThemInOrder() throws Exception {
        open();
        Client.getInstance().request((short) 7);
        Client.getInstance().send((byte) 110, (short) 8);
        Thread.sleep(100);
        // After 100 ms nothing has reached the socket, because messages wait until the key arrives
        // and then go out in order.
        assertEquals(0, in.available());
        key(new byte[] {0x55});
        assertArrayEquals(new byte[] {Client.REQUEST, 0, 2, 0, 7, 110, 0, 2, 0, 8},
                read(10, new byte[] {0x55}));
    }

    @Test
    public void anUnreachableServerLeavesTheProgramOffline() throws Exception {
        ServerSocket free = new ServerSocket(0);
        // Binding and closing yields a port nothing listens on.
        free.close();
        Session.connect("127.0.0.1", free.getLocalPort());
        assertFalse(c.connected);
    }

    @Test
    public void resetClosesTheStreamsAndStopsTheReceiver() throws Exception {
        open();
        key(new byte[] {1});
        assertTrue(running("Receiver"));
        Codec.reset(c);
        // End of stream on the server side shows reset closed the client's socket.
        assertEquals(-1, in.read());
        assertNull(c.in);
        assertNull(Codec.getReceiver(c));
        until(() -> !running("Receiver"));
    }

    @Test
    public void serverListFillsItsTablesOnlyWhenItsFlagIsSet() {
        String[][] servers = ServerRegistry.servers, indo = ServerCatalog.indoServers;
        String login = LoginConfig.loginUrl, indoUrl = Config.indoUrl;
        try {
            ServerList.loadServers();
            ServerList.init();
            assertSame(servers, ServerRegistry.servers);
            assertSame(login, LoginConfig.loginUrl);
            assertSame(indo, ServerCatalog.indoServers);
            assertSame(indoUrl, Config.indoUrl);
            // Setting initialized lets loadServers and init fill the server table and login URL;
            // enabled is also needed before the indo tables change.
            ServerList.initialized = true;
            ServerList.loadServers();
            ServerList.init();
            assertEquals(2, ServerRegistry.servers.length);
            assertNotNull(LoginConfig.loginUrl);
            assertSame(indo, ServerCatalog.indoServers);
            ServerList.enabled = true;
            ServerList.init();
            assertEquals(1, ServerCatalog.indoServers.length);
            assertNotNull(Config.indoUrl);
        } finally {
            ServerList.initialized = ServerList.enabled = false;
            ServerRegistry.servers = servers;
            ServerCatalog.indoServers = indo;
            LoginConfig.loginUrl = login;
            Config.indoUrl = indoUrl;
        }
    }

    @Test
    public void aPositiveTimeoutOverrideReplacesTheConfigsOwn() {
        ServerConfig config = new ServerConfig();
        config.connectTimeout = 30;
        try {
            assertEquals(30, config.getTimeout());
            // A positive override replaces the config's 30; the finally block sets 0 so the
            // config's own value applies again.
            Settings.instance.timeoutOverride = 1;
            assertEquals(1, config.getTimeout());
        } finally {
            Settings.instance.timeoutOverride = 0;
        }
    }
}
