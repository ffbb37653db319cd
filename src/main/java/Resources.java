public final class Resources {
    // No art ships, so this stays empty until set.
    public static ImageLoader icon;
}
