/**
 * Extends ReaderState and adds nothing; final, so nothing extends it further.
 */
public final class CursorSink extends ReaderState {
}
