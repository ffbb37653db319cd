/**
 * A tree walk: the group being visited and the groups below it.
 */
public abstract class TreeBase {
    public Group current = new Group();
    public ElementList items = new ElementList();
    public int depth;

    /**
     * Moves up by the given number of levels; walk moves one level down.
     */
    public void visit(int up) {
        depth -= up;
    }

    public void walk() {
        depth++;
    }
}
