/**
 * Holds settings and two shorts set from the same encoded value, narrowed to its low 16 bits; only
 * the settings constructor moves mark from -1 to 0.
 */
public final class ShortPacker {
    public Settings settings = null;
    public short packedHigh = 0;
    public short packedLow = 0;

    public int mark = -1; // -1 until built from settings
    public int count = 0;

    public ShortPacker(Settings settings) {
        this.settings = settings;
        this.mark = 0;
        this.packedHigh = (short)Settings.encode(settings.value);
        this.packedLow = (short)Settings.encode(settings.value);
    }

    public ShortPacker() {
    }
}
