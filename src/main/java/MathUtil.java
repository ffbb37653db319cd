public final class MathUtil {

    /**
     * Keeps value within 0..max: past either end it wraps to the other end when wrap is set,
     * otherwise it stops at the end.
     */
    public static int wrap(int value, int max, boolean wrap) {
        if (value < 0) {
            // Wraps to the far end, not by the overshoot: -3 gives max.
            return wrap ? max : 0;
        }
        if (value > max) {
            return wrap ? 0 : max;
        }
        return value;
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }
}
