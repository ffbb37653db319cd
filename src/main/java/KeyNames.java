public final class KeyNames {
    // Names of kinds 0x7F down to 0x79.
    public static final String[] names = { "7F", "7E", "7D", "7C", "7B", "7A", "79" };
}
