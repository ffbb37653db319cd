import java.util.Enumeration;

public final class ImageCache
{
	public long timestamp;

	public Sprite sprite;

	public static ImageMap cache = new ImageMap();

	private ImageCache(final int key)
	{
		this.sprite = Sprite.load("/eff/g"+key+".png");

		if (this.sprite == null || this.sprite.cache == null)
		{
			// Image not available yet: use an empty sprite and request the image
			final Sprite temp_sprite = new Sprite();

			// Key is cast to short, so keys outside the short range request a different resource
			// than the one loaded from the path.
			RequestManager.getInstance().requestResource((byte) 110, (short)key);

			this.sprite = temp_sprite;
		}

		this.timestamp = GameTime.currentTime;
	}

	public ImageCache()
	{
	}

	public static Sprite getSprite(final int key)
	{
		ImageCache cache_entry = (ImageCache) cache.get(String.valueOf(key));

		if(cache_entry == null)
		{
			// The placeholder stays cached, so the real image appears only after this entry
			// expires or the cache is cleared.
			cache_entry = new ImageCache(key);

			cache.put(String.valueOf(key), cache_entry);
		}
		else
		{
			cache_entry.timestamp = GameTime.currentTime;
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
			final long diff = GameTime.currentTime - ((ImageCache) cache.get(key)).timestamp;

			if (diff / 1000L > 60L)
			{
				cache.remove((Object) key);
			}
		}
	}

	public static void clearCache()
	{
		cache.clear();
	}
}
