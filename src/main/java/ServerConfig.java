/**
 * Holds a server's six ports, timeout, retry count, two byte flags and entry records as public
 * mutable fields; getTimeout prefers a positive global Settings override over connectTimeout.
 */
public final class ServerConfig {
    public short primaryPort;
    public short secondaryPort;
    public short tertiaryPort;
    public short quaternaryPort;
    public short quinaryPort;
    public short senaryPort;
    public int connectTimeout;
    public int retryCount;
    public byte flagA;
    public byte flagB;
    public EntryRecord[] entries;

    // une valeur globale positive remplace le délai propre à cette config
    public final int getTimeout() {
        if (Settings.instance.timeoutOverride > 0)
            return Settings.instance.timeoutOverride;
        else
            return connectTimeout;
    }
}
