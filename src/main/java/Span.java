/**
 * Holds integer start and end bounds, plus either a step or an offset, length and label, depending
 * on which constructor is used.
 */
public final class Span
{
    public int start;
    public int end;
    public int step;
    
    /**
     * step keeps its default of zero here.
     */
    public Span(final int start, final int end) {
        this.start = start;
        this.end = end;
    }
    
    public Span(final int start, final int end, final int step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }

	int offset,length;
	public String label;
	
	/**
	 * Takes arguments in the order start, label, end; step stays zero.
	 */
	public Span(int start,String label,int end,int offset,int length) {
		this.start = start;
		this.end = end;
		this.offset = offset;
		this.length = length;
		this.label = label;		
	}
}
