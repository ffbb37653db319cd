/**
 * Moving text between fields: with a transfer pending, the next OK in the TextBox moves the
 * source field's text to the target field (Forms).
 */
public final class Editor {
    public static boolean transferPending;
    private static Editor instance;
    public TextField sourceState = new TextField();

    /**
     * Created on first use and kept from then on.
     */
    public static Editor getInstance() {
        if (instance == null) {
            instance = new Editor();
        }
        return instance;
    }
}
