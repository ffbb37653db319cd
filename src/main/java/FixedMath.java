/**
 * Angles in whole degrees 0..359; cos and sin scaled by 1024.
 */
public final class FixedMath {

    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    public static int wrapAngle(int angle) {
        // Java's % keeps the sign: -30 % 360 is -30, so 360 is added to give 330.
        angle %= 360;
        return angle < 0 ? angle + 360 : angle;
    }

    // Direction of (dx, dy) in degrees, y pointing down: the whole degree nearest to it (CLDC 1.1
    // has no atan2).
    public static int angle(int dx, int dy) {
        int best = 0;
        // -MAX_VALUE, not MIN_VALUE, which is the smallest positive double.
        double bestDot = -Double.MAX_VALUE;
        // Tries every degree; for (0, 0) all dots are 0 and the answer is 0.
        for (int a = 0; a < 360; a++) {
            double r = Math.toRadians(a);
            double dot = dx * Math.cos(r) + dy * Math.sin(r);
            // Strictly greater, so a tie keeps the lower angle.
            if (dot > bestDot) {
                bestDot = dot;
                best = a;
            }
        }
        return best;
    }

    public static int cos(int angle) {
        // Rounds half up with floor, so negatives round correctly: cos(0) is 1024, cos(120) is
        // -512.
        return (int) Math.floor(Math.cos(Math.toRadians(angle)) * 1024 + 0.5);
    }

    public static int sin(int angle) {
        return (int) Math.floor(Math.sin(Math.toRadians(angle)) * 1024 + 0.5);
    }
}
