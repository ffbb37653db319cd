/**
 * Shared images of the game's panels; no art ships, so they stay empty until set.
 */
public final class Layout {
    public static ImageLoader gaugeFrame;
    public static ImageLoader gaugeFill;
}
