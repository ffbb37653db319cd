/**
 * Builds an effect's image from bytes the server sent for it.
 */
public final class EffectImageBuilder {
    // Image bytes by the decimal text of the effect index.
    public static final PropertyStore received = new PropertyStore();

    public static ImageLoader build(int index) {
        byte[] data = (byte[]) received.get(String.valueOf(index));
        // Null when no bytes have come for this index.
        return data == null ? null : ImageLoader.fromBytes(data);
    }
}
