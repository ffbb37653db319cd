/**
 * One static flag, splitMode, false until set.
 */
public final class RenderSettings {
    public static boolean splitMode;
}
