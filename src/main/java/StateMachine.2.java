public final class StateMachine {

    /**
     * Stores the arguments, then takes pos and limit from source's start and end, each raised to
     * at least 28. For example, start 10 and end 40 give pos 28 and limit 40.
     */
    public final void update(int offset,
            int length,
            Token source,
            String label) {
        this.label = label;
        this.offset = offset;
        this.length = length;
        this.source = source;
        if (this.source
                != null) {
            this.pos = this.source.start;
            this.limit = this.source.end;
            // Neither bound may fall below 28.
            if (this.pos
                    < 28) {
                this.pos = 28;
            }
            if (this.limit
                    < 28) {
                this.limit = 28;
                return;
            }
        } else {
            // Without a source, pos is fixed at 70 and limit comes from fallback.
            this.pos = 70;
            this.limit = this.fallback;
        }
    }

    /**
     * Sets dirty and clears source, so pos and limit come straight from start and end with no
     * floor of 28.
     */
    public final void updateRange(int offset,
            int length, String label, int start, int end) {
        this.dirty = true;
        this.label = label;
        this.offset = offset;
        this.length = length;
        this.source = null;
        if (this.source
                != null) {
            this.pos = this.source.start;
            this.limit = this.source.end;
            if (this.pos
                    < 28) {
                this.pos = 28;
            }
            if (this.limit
                    < 28) {
                this.limit = 28;
                return;
            }
        } else {
            this.pos = start;
            this.limit = end;
        }
    }
}
