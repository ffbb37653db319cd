public final class ServerRegistry {
    // Rows of display name and address.
    public static String[][] servers = new String[0][];
}
