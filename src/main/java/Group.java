/**
 * A group of steps; in a tree walk, it counts how often it is visited.
 */
public final class Group {
    public Step[] steps;
    public boolean hasNext;
    public int visits;

    public final void open() {
        visits = 0;
    }

    public final void visit() {
        visits++;
    }

    public final void visit(int up) {
        // up may be negative, which lowers the count.
        visits += up;
    }
}
