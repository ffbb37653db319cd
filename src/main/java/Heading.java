import javax.microedition.lcdui.game.Sprite;

/**
 * Eight headings, 45 degrees apart from 0 (right), counted counter-clockwise on screen as the
 * missile gives them (it negates y, so 2 is up and 6 is down), and the sprite transform of each:
 * the turn of a sheet drawn pointing right that is nearest to the heading; a diagonal takes the
 * horizontal one.
 */
public final class Heading {
    public static final int[] frames = { Sprite.TRANS_NONE, Sprite.TRANS_NONE, Sprite.TRANS_ROT270,
            Sprite.TRANS_ROT180, Sprite.TRANS_ROT180, Sprite.TRANS_ROT180, Sprite.TRANS_ROT90, Sprite.TRANS_NONE };

    public static int fromAngle(int angle) {
        // +22 rounds to the nearest 45: 22 gives 0, 23 gives 1; 338 and up give 8, which % 8 turns
        // to 0.
        return (FixedMath.wrapAngle(angle) + 22) / 45 % 8;
    }
}
