/**
 * Holds a start, end and step; the two-argument constructor leaves step at zero.
 */
public final class Span
{
    public int start;
    public int end;
    public int step;
    
    public Span(final int start, final int end) {
        this.start = start;
        this.end = end;
    }
    
    public Span(final int start, final int end, final int step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }
}
