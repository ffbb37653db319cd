/**
 * Each call returns a fresh Context with all four fields at zero.
 */
public final class Loader {
    public static Context load(int seed) {
        return new Context();
    }
}
