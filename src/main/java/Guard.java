/**
 * A single static boolean flag, initially false.
 */
public final class Guard {
    public static boolean active;
}
