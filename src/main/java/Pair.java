/**
 * Holds two Item references, with left and right set to the constructor's first and second
 * arguments.
 */
public final class Pair {
    public Item left;
    public Item right;

    public Pair (Item first,
                 Item second) {
        new Item();
        left = new Item();
        right = new Item();
        left = first;
        right = second;
    }
}
