/**
 * One static int selection, 0 until set, shared program-wide.
 */
public final class SecondSlot {
    public static int selected;
}
