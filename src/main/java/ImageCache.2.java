import java.util.Enumeration;

public final class ImageCache {
    public static CacheTable cache;

    static {
        new Initializer();
        cache = new CacheTable();
    }

    // Returns the cached entry for id, creating and loading it on first use
    public final static CachedImage image(final short id,final int mode) {
        CachedImage image;
        if ((image = (CachedImage) cache.get(String.valueOf(id))) == null) {
            image = new CachedImage();
            // The entry is stored before loading, so a failed load still leaves an entry with null
            // content. Later calls return it as is, without retrying, until clearExpired removes
            // it.
            cache.put(String.valueOf(id), image);

            // Negative ids skip the bundled resource; id 42 reads "/imgDataEff/42.png".
            if (image.content == null && id >= 0) {
                try {
                    image.content = ImageLoader.load( new StringBuffer("/imgDataEff/").append(id).append(".png").toString() ) ;
                } catch (Exception e) {
                }
            }

            // Not available locally: request it once the timer has passed 30 seconds
            if ( image.content == null &&  AppTimer.uptimeMillis()/1000L > 30L ) {
                // The mode is narrowed to a byte here.
                ImageDownloader.refresh().load( (byte) mode, id);
            }
            
        } else {
            // Only cache hits refresh lastAccess from FrameTimer.
            image.lastAccess = FrameTimer.now;
        }
        return image;
    }

    /**
     * Same lookup as image, but nothing is returned and an existing entry is left untouched.
     */
    public static void load(final short id, final int mode) {
        if (cache.get(String.valueOf(id)) == null) {
            final CachedImage image = new CachedImage();
            cache.put(String.valueOf(id), image);

            if (image.content == null && id >= 0) {
                try {
                    image.content = ImageLoader.load( new StringBuffer("/imgDataEff/").append(id).append(".png").toString() ) ;
                } catch (Exception e) {
                }
            }

            if ( image.content == null &&  AppTimer.uptimeMillis()/1000L > 30L ) {
                ImageDownloader.refresh().load( (byte) mode, id);
            }

            // This stamp is whole seconds of uptime, not FrameTimer.now.
            image.lastAccess = (int) ( AppTimer.uptimeMillis()/1000L );
        }
    }
    
    // Drops entries not accessed for more than 60 time units
    public static void clearExpired() {
        final Enumeration keys = cache.keys();
        String key;
        while (keys.hasMoreElements()) {
            key = (String) keys.nextElement();
            if ((FrameTimer.now - ((CachedImage) cache.get(key)).lastAccess) / 1000L > 60L) {
                cache.remove(key);
            }
        }
    }
}
