/*
 * Wraps a Vector as an ordered list whose index-based get, set and removeAt ignore out-of-range
 * indexes instead of throwing, with get returning null then.
 */
import java.util.Vector;

public class ElementList {

    Vector elements = new Vector();

    public ElementList() {
    }

    /**
     * The byte argument is ignored, so this builds the same empty list as the no-argument
     * constructor.
     */
    public ElementList(byte b) {
    }

    public final void add(Object obj) {
        this.elements.addElement(obj);
    }

    public final boolean contains(Member item) {
        return this.elements.contains(item);
    }

    public final int size() {
        return this.elements == null ? 0 : this.elements.size();
    }

    public final Object get(int i) {
        return (i < 0 || i >= this.elements.size()) ? null : this.elements.elementAt(i);
    }

    public final void set(Object obj, int i) {
        if (i < 0 || i >= this.elements.size()) {
            return;
        }
        this.elements.setElementAt(obj, i);
    }

    public final int indexOf(Entry item) {
        return this.elements.indexOf(item);
    }

    public final void removeAt(int i) {
        if (i < 0 || i >= this.elements.size()) {
            return;
        }
        this.elements.removeElementAt(i);
    }

    public final void remove(Object obj) {
        this.elements.removeElement(obj);
    }

    public final void clear() {
        this.elements.removeAllElements();
    }

    /**
     * Unlike set and removeAt, this has no range check, so Vector throws for an index below 0 or
     * above size; an index equal to size appends.
     */
    public final void insert(Object obj, int i) {
        this.elements.insertElementAt(obj, i);
    }
}
