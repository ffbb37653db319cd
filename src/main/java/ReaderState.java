/**
 * Non-final, empty base class; CursorSink extends it without adding anything.
 */
public class ReaderState {
}
