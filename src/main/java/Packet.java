/*
 * Mutable message holder whose public fields carry a short code, a payload, an endpoint, an
 * offset, a timestamp and data; createStream builds a fresh in-memory byte stream through a
 * DataOutputStream.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class Packet {
    public short code;
    public byte[] payload;

    public Packet(short code, byte[] payload) {
        this.code = code;
        this.payload = payload;
    }

	public Endpoint endpoint;
	public long offset = 0;
	
	private byte[] checksum = null;
	
	public Packet() {
		
	}
	
	public Packet(Endpoint endpoint, byte[] payload) {
		this.endpoint = endpoint;
		this.payload = payload;
	}
	
	final public ByteArrayOutputStream createStream() {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		DataOutputStream dataStream = new DataOutputStream(stream);
		
		try {
			// writeShort emits two bytes, high byte first, so the returned stream has size 2.
			dataStream.writeShort(0);
			// always aborts here; the stream is returned holding only the leading short
			throw new NullPointerException();
		} catch(Exception ex) {
			
		}
		
		return stream;
	}

        public long timestamp;
        public byte[] data;
}
