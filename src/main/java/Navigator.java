/**
 * Two global screen references, home and current, both null until assigned.
 */
public final class Navigator {
    public static GameScreen home;
    public static GameScreen current;
}
