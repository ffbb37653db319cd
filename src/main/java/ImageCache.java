import java.util.Enumeration;
public final class ImageCache
{
	public long timestamp;

	public ImageLoader sprite;

	public static PropertyStore cache = new PropertyStore();

	private ImageCache(final int key)
	{
		this.sprite = ImageLoader.loadImage("/eff/g"+key+".png");

		if (this.sprite == null || this.sprite.image == null)
		{
			// Image not available yet: use an empty sprite and request the image
			// Key is cast to short, so keys outside the short range request a different resource
			// than the one loaded from the path.
			Client.getInstance().send((byte) 110, (short)key);

			this.sprite = new ImageLoader();
		}

		this.timestamp = Clock.currentTime;
	}

	public ImageCache()
	{
	}

	public static ImageLoader getSprite(final int key)
	{
		ImageCache cache_entry = (ImageCache) cache.get(String.valueOf(key));

		if(cache_entry == null)
		{
			// The placeholder stays cached, so the real image appears only after this entry
			// expires or the cache is cleared.
			cache_entry = new ImageCache(key);

			cache.set(String.valueOf(key), cache_entry);
		}
		else
		{
			cache_entry.timestamp = Clock.currentTime;
		}

		return cache_entry.sprite;
	}

	// Drops entries that have not been used for more than 60 seconds
	public static void removeExpired()
	{
		final Enumeration e = cache.keys();

		while (e.hasMoreElements())
		{
			final String key = (String)e.nextElement();

			// Assumes timestamp is in milliseconds; integer division means an entry idle for 60.9
			// seconds survives and is dropped only once 61 full seconds have passed.
			final long diff = Clock.currentTime - ((ImageCache) cache.get(key)).timestamp;

			if (diff / 1000L > 60L)
			{
				cache.remove(key);
			}
		}
	}

	public static void clearCache()
	{
		cache.clear();
	}

    public static PropertyStore images;

    static {
        new Initializer();
        images = new PropertyStore();
    }

    // Returns the cached entry for id, creating and loading it on first use
    public final static CachedImage image(final short id,final int mode) {
        CachedImage image;
        if ((image = (CachedImage) images.get(String.valueOf(id))) == null) {
            image = new CachedImage();
            // The entry is stored before loading, so a failed load still leaves an entry with null
            // content. Later calls return it as is, without retrying, until clearExpired removes
            // it.
            images.set(String.valueOf(id), image);
            image.lastAccess = Clock.currentTime;

            // Negative ids skip the bundled resource; id 42 reads "/imgDataEff/42.png".
            if (image.content == null && id >= 0) {
                try {
                    image.content = ImageLoader.loadImage( new StringBuffer("/imgDataEff/").append(id).append(".png").toString() ) ;
                } catch (Exception e) {
                }
            }

            // Not available locally: request it once the timer has passed 30 seconds
            if ( image.content == null &&  Clock.uptimeMillis()/1000L > 30L ) {
                // The mode is narrowed to a byte here.
                Client.getInstance().send( (byte) mode, id);
            }
            
        } else {
            // A hit refreshes lastAccess.
            image.lastAccess = Clock.currentTime;
        }
        return image;
    }

    /**
     * Same lookup as image, but nothing is returned and an existing entry is left untouched.
     */
    public static void load(final short id, final int mode) {
        if (images.get(String.valueOf(id)) == null) {
            final CachedImage image = new CachedImage();
            images.set(String.valueOf(id), image);

            if (image.content == null && id >= 0) {
                try {
                    image.content = ImageLoader.loadImage( new StringBuffer("/imgDataEff/").append(id).append(".png").toString() ) ;
                } catch (Exception e) {
                }
            }

            if ( image.content == null &&  Clock.uptimeMillis()/1000L > 30L ) {
                Client.getInstance().send( (byte) mode, id);
            }

            image.lastAccess = Clock.currentTime;
        }
    }
    
    // Drops entries not accessed for more than 60 seconds
    public static void clearExpired() {
        final Enumeration keys = images.keys();
        String key;
        while (keys.hasMoreElements()) {
            key = (String) keys.nextElement();
            if ((Clock.currentTime - ((CachedImage) images.get(key)).lastAccess) / 1000L > 60L) {
                images.remove(key);
            }
        }
    }
}
