/**
 * Nothing in this class ties length to content.length; keep the two in step.
 */
public final class Payload {
	public byte[] content;
	public long length;
}
