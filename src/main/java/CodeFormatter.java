/**
 * Formats a short code as plain decimal, so -5 gives "-5".
 */
public final class CodeFormatter {
    public static String format(short code) {
        return String.valueOf(code);
    }
}
