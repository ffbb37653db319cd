/**
 * Records an Alien input's buffer, its length and a start/end range in public fields, then stores
 * in pendingChunk what one of two shared writers returns for the current head.
 */
public final class ChunkWriter {
  public Alien source;
  public byte[] sourceBuffer;
  public int sourceLength;
  public int offset;
  public int length;
  public int head;
  public byte[] pendingChunk;


  public final void copyRange(final Alien input, final int start, final int end) {
    this.source = input;
    this.sourceBuffer = source.buffer;
    this.sourceLength = source.length;
    this.offset = start;
    this.length = end;
    // The global option picks which shared writer produces the pending chunk
    if (Options.preferPrimary) {
      // The return skips the fallback assignment below, so each call runs only one writer.
      pendingChunk = Writers.primary.write(head);
      return;
    }
    pendingChunk = Writers.fallback.write(head);
  }

}
