/**
 * Holds one global flag, false until some code sets it.
 */
public final class ClientState {
    public static boolean useAlternateRenderer;
}
