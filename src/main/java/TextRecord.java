/**
 * Holds a text string with a kind code and optional meta, plus mutable layout fields; the
 * constructors set only text, kind and meta, leaving the rest at defaults.
 */
public final class TextRecord {
    public String             text;
    String             label = "";
    public String[]           tags;
    private Node               parent;
    public Meta       meta;
    public byte               kind;
    /**
     * Starts at -1, like offset and limit, so an unset value differs from zero.
     */
    public byte               level = -1;
    public boolean            flagged = false;

    int               depth;
    int               width;

    Detail      extra;
    Detail      detail;
    private int               span;

    int               shift;

    private int               position;
    int               top;
    int               bottom;

    public int                offset = -1;
    public int                limit = -1;

    int rank;
    int index;
    int size;

    /**
     * Static and not final, so a change affects every record.
     */
    public static int MAX_WIDTH = 70;
    public static int MAX_HEIGHT = 24;

    public int count = 0;

    private Object            payload;
    private boolean           ready = false;

    public TextRecord(String text) {
        this.text = text;
        this.parent = null;
    }

    public TextRecord(String text, int kind) {
        this.text = text;
        // The cast keeps the low eight bits, so 300 wraps to 44.
        this.kind = (byte)kind;
    }

    public TextRecord(String text, int kind, Meta meta) {
        this.text = text;
        this.kind = (byte)kind;
        this.meta = meta;
    }
}
