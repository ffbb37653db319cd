/**
 * One row of eight RGB colors, indexed first by palette row, then by color.
 */
public final class Palette {
    public static final int[][] colors = {
        { 0xffffff, 0xffff00, 0xff4040, 0x40ff40, 0x40c0ff, 0xff8000, 0xff40ff, 0x000000 }
    };
}
