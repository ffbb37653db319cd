/*
 * Caches effect images by the decimal string of their index, loading a bundled PNG or else
 * building one. Hits refresh an entry's timestamp, and entries leave only through removeExpired or
 * clearCache.
 */
import java.util.Enumeration;

public final class EffectCache {

	public static PropertyStore cache = new PropertyStore();
	public ImageLoader image;
	public long timestamp;

	private EffectCache(int index) {
		image = ImageLoader.loadImage(new StringBuffer("/effauto/eff_")
				.append(index).append(".png").toString());
		// Fall back to a built image when the resource is missing or not loaded
		if ((image == null)
				|| (image.image == null)) {
			image = EffectImageBuilder.build(index);
		}
		timestamp = Clock.currentTime;
	}

	// Drops entries that have not been used for more than 60 seconds
	public static void removeExpired() {
		Enumeration enumeration = cache.keys();
		while (enumeration.hasMoreElements()) {
			String key = (String) enumeration.nextElement();
			// Integer division truncates, so 60999 ms idle gives 60 and stays, while 61000 ms
			// gives 61 and is removed.
			if ((Clock.currentTime
					- ((EffectCache) cache.get(key)).timestamp)
					/ 1000L > 60L) {
				cache.remove(key);
			}
		}
	}

	public static ImageLoader getEffect(int index) {
		EffectCache effect;
		if ((effect = (EffectCache) cache.get(String.valueOf(index))) == null) {
			effect = new EffectCache(index);
			// The entry is stored even with a null image, so later hits return null without
			// sending again until it expires or is cleared.
			cache.set(String.valueOf(index),
					effect);
			if (effect.image == null) {
				// Sends message 111 with the index only after both loading and building gave no
				// image.
				Client.getInstance()
						.send((byte) 111,
						(short) index);
			}
		} else {
			effect.timestamp = Clock.currentTime;
		}
		return effect.image;
	}

	public static void clearCache() {
		cache.clear();
	}
}
