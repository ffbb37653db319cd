/**
 * One global flag, preferPrimary, false until set.
 */
public final class Options {
    public static boolean preferPrimary;
}
