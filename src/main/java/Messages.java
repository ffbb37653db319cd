/**
 * Texts shown to the player; static and non-final, so they can be replaced at run time.
 */
public final class Messages {
    public static String sendLabel = "Send";
    public static String cancelLabel = "Cancel";
    public static String NAME_TOO_SHORT = "The name must have at least 6 letters";
    public static String REQUEST_SENT = "Request sent";
}
