/**
 * Mutable holder for one server's settings; the constructor sets host, port, index and kind,
 * leaving other numbers zero and enabled true.
 */
public final class Server {
	public String host;
	public byte kind;
	public int retries;
	public int timeout;
	public int index;
	public int limit;
	public int priority;
	public short port;
	public boolean enabled = true;
	
	public Server( String host, short port, int index, byte kind ) {
		this.kind = kind;
		this.index = index;
		this.host = host;
		this.port = port;
	}
	
}
