/**
 * Keeps a labelled list of Item entries seeded with one entry at construction; add appends entries
 * that start with amount and limit of 10, and update rewrites the first entry whose name matches.
 */
public final class Record
{
    public String label;
    public ElementList items;
    
    public Record(final String label, final short codeSample, final int codeOffset, final byte traceable) {
        this.items = new ElementList((byte)0);
        this.label = label;
        // Clears the list right after creating it, so the entry added by this constructor is the
        // only one present.
        this.items.elements.removeAllElements();
        this.add(label, codeSample, codeOffset, traceable);
    }
    
    public final void add(final String label, final short codeSample, final int codeOffset, final byte traceable) {
        final Item item = new Item(label, codeSample, codeOffset, traceable);
        item.limit = 10;
        item.amount = 10;
        this.items.add(item);
    }
    
    public final void update(final String name, final int primary, final int secondary, int amount, final int limit) {
        for (int j = 0; j < this.items.size(); ++j) {
            final Item entry;
            // Only the first matching entry is changed; when no name matches, the list stays as it
            // was.
            if ((entry = (Item)this.items.get(j)).name.compareTo(name) == 0) {
                entry.primary = primary;
                entry.secondary = secondary;
                // the amount never exceeds the limit
                if (amount > limit) {
                    // For example, amount 15 with limit 12 stores 12.
                    amount = limit;
                }
                entry.amount = amount;
                entry.limit = limit;
                return;
            }
        }
    }
}
