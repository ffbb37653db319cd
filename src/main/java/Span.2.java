public final class Span {
	int start,end,offset,length;
	public String label;
	
	/**
	 * The label is the second argument here, although it is assigned last and stored separately.
	 */
	public Span(int start,String label,int end,int offset,int length) {
		this.start = start;
		this.end = end;
		this.offset = offset;
		this.length = length;
		this.label = label;		
	}
}
