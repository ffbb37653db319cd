/**
 * Groups a source string, a target StringBuffer and int options; no methods.
 */
public final class CursorContext {
    public String source;
    public StringBuffer target;
    public int options;
}
