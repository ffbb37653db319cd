public final class TextCursor {
    public String text;
    public byte first;
    public byte second;
    public ReaderState reader;
    public CursorState state;
    public CursorContext context;
    public String source;
    public StringBuffer target;
    public int options;
    public int index;
    public String result;


    /**
     * Stores the text, both values narrowed to bytes, and the given ReaderState.
     */
    public TextCursor(String input, int buffer, int start, ReaderState end) {
        text = input;
        // The cast keeps only the low eight bits, so 300 is stored as 44 and 200 as -56.
        first = (byte) buffer;
        second = (byte) start;
        reader = end;
    }

    /**
     * Stores the text with a fixed first value, the given sink and the given state.
     */
    public TextCursor(String input, CursorState fill, CursorSink output) {
        text = input;
        first = 43;
        reader = output;
        state = fill;
    }

    /**
     * Takes over the parts of the given context, resets the index and handles the text
     * with the handler chosen by the global setting.
     */
    public final void process(CursorContext filler) {
        context = filler;
        source = context.source;
        target = context.target;
        options = context.options;
        // Each call restarts the index at zero, whatever the previous call left.
        index = 0;
        // The return after the alternate handler ensures only one handler's output lands in result
        // per call.
        if (Settings.useAlternate) {
            result = Handlers.alternate.apply(text);
            return;
        }
        result = Handlers.primary.apply(text);
    }
}
