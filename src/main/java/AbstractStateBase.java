/**
 * Public fields only: flags, positions, a label and a Token source; no methods.
 */
public abstract class AbstractStateBase {
    public boolean ready;
    public int offset;
    public int length;
    public String label;
    public Token source;
    public int pos;
    public int limit;
    public int fallback;
    public boolean dirty;
}
