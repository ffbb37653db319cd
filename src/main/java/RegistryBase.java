/**
 * A panel with its soft-key buttons.
 */
public abstract class RegistryBase {
    /**
     * Left soft key; null while the panel is closed.
     */
    public Button cancelButton;
    public Button sendButton;
    public int[] inputRegion;

    public void refresh() {
        Screen.refresh();
    }

    /**
     * Draws only the buttons that are set, so after close nothing is drawn.
     */
    public void update(GraphicsHolder context) {
        if (cancelButton != null) {
            cancelButton.draw(context);
        }
        if (sendButton != null) {
            sendButton.draw(context);
        }
    }

    /**
     * Dropping both buttons stops update from drawing them; inputRegion is kept.
     */
    public void close() {
        cancelButton = null;
        sendButton = null;
    }
}
