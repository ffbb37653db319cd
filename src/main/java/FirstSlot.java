/**
 * One static int, 0 until set, shared program-wide like SecondSlot.selected.
 */
public final class FirstSlot {
    public static int selected;
}
