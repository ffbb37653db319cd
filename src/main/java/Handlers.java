/**
 * The two text handlers: primary keeps the text as it is, alternate upper-cases it.
 */
public final class Handlers {
    public static final Handlers primary = new Handlers(false);
    public static final Handlers alternate = new Handlers(true);
    private final boolean upperCase;

    private Handlers(boolean upperCase) {
        this.upperCase = upperCase;
    }

    public final String apply(String text) {
        // toUpperCase uses the default locale; a null text throws.
        return upperCase ? text.toUpperCase() : text;
    }
}
