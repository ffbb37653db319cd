import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

/**
 * Socket client wrapper
 */
public final class SocketClient {

	private SocketConnection socket;

	/**
	 * Create a SocketClient with the given host name and port
	 * 
	 * @param host
	 * @param port
	 */
	public SocketClient(String host, int port) {
		try {
			System.out.println("open socket");
			socket = (SocketConnection) Connector.open("socket://" + host + ":" + port);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Close the connection
	 */
	public final void close() {
		try {
			// socket is null when the constructor failed to open it, so closing is skipped.
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create and return the opened socket connection's output stream
	 * 
	 * @return the output stream, or null if it could not be opened
	 */
	public final DataOutputStream openOutputStream() {
		if (socket == null) {
			return null;
		}
		try {
			// Streams are opened on demand, and each call opens a new stream on the same socket.
			return socket.openDataOutputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Create and return the opened socket connection's input stream
	 * 
	 * @return the input stream, or null if it could not be opened
	 */
	public final DataInputStream openInputStream() {
		if (socket == null) {
			return null;
		}
		try {
			return socket.openDataInputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
