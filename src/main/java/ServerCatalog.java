/**
 * One static array of string rows, empty at start.
 */
public final class ServerCatalog {
    public static String[][] indoServers = new String[0][];
}
