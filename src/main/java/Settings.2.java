public final class Settings {
    public long elapsed;
    /**
     * Starts at zero; the other fields take Java defaults.
     */
    public int count = 0;
    public int limit;
    public boolean enabled;
}
