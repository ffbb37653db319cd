/**
 * Holds one shared target TextField, created at class load and never replaced.
 */
public final class Forms {
    private static TextField targetState = new TextField();

    public static TextField getTargetState() {
        return targetState;
    }
}
