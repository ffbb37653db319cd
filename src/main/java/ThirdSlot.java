/**
 * Keeps one shared, static selection index that any code can read or set.
 */
public final class ThirdSlot {
    public static int selected;
}
