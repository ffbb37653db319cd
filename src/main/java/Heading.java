/**
 * Eight headings, 45 degrees apart from 0 (right), and the sprite frame of each.
 */
public final class Heading {
    public static final int[] frames = { 0, 1, 2, 3, 4, 5, 6, 7 };

    public static int fromAngle(int angle) {
        return (FixedMath.wrapAngle(angle) + 22) / 45 % 8;
    }
}
