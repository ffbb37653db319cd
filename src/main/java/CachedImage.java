/**
 * Pairs an ImageLoader with a long lastAccess value; holds no logic.
 */
public final class CachedImage {
    public ImageLoader content;
    public long lastAccess;
}
