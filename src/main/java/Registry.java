/**
 * A bottom-of-screen text entry panel, created once by getInstance and then reused. The
 * constructor sizes a borderless, focused field above the buttons and creates the buttons only
 * outside compact mode. setValue handles key 0 by clearing the field and key 1 by sending
 * non-empty text through Client and storing it in InputHistory. The static initialized flag is
 * toggled by reset and cleared by setValue.
 */
public final class Registry extends RegistryBase {

    // Centers the input field horizontally and places it above the buttons.
    protected Registry() {
        textField.background = false;
        textField.setFocused(true);
        // For example, a screen height of 240, a button height of 20 and a field height of 15 give
        // y = 240 - 20 - 15 - 5 = 200.
        textField.y = Screen.height - Button.defaultHeight - textField.height - 5;
        textField.width = Screen.width - 10;
        // The width is Screen.width - 10, so x always works out to 5.
        textField.x = (Screen.width - textField.width) / 2;
        textField.maxLength = 70;
        textField.placeholder = Messages.sendLabel;
        if (!Screen.compact) {
            cancelButton = new Button(Messages.cancelLabel, 0);
            sendButton = new Button(Messages.sendLabel, 1);
            inputRegion = textField.region;
        }
    }

    public TextField textField = new TextField();
    private static Registry instance;
    public static boolean initialized = false;

    // The character templates offered on creation.
    private static final Entry[] templates = {
        template(1, 0, 0, 0), template(2, 1, 1, 0), template(3, 2, 2, 1)
    };

    private static Entry template(int id, int shape, int color, int style) {
        Entry entry = new Entry((byte) 0, (byte) 0, null);
        entry.id = id;
        entry.shape = shape;
        entry.color = color;
        entry.style = style;
        return entry;
    }

    public static Entry lookup(int selection) {
        // The selection must be 0 to 2, or an ArrayIndexOutOfBoundsException is thrown. The shared
        // template object itself is returned, so changes to it show in later lookups.
        return templates[selection];
    }

    public static Registry getInstance() {
        if (instance == null) {
            instance = new Registry();
        }
        return instance;
    }

    public final void reset() {
        // This is an assignment: it flips the flag and then tests the new value, so focus is
        // requested only on every second call.
        if (initialized = !initialized) {
            textField.requestFocus();
        }
    }

    public final void setValue(int key, final int value) {
        switch (key) {
            case 0:
                textField.setText("");
                initialized = false;
                if (!Screen.compact) {
                    textField.setFocused(true);
                    return;
                }
                break;
            case 1:
                // Empty text is neither recorded nor sent, but in compact mode the flag is still
                // cleared.
                if (textField.text.length() > 0) {
                    InputHistory.current.lastEntry = textField.text;
                    Client.getInstance().sendMessage(textField.text);
                    textField.setText("");
                }
                if (Screen.compact) {
                    initialized = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void refresh() {
        textField.updateCursor();
        super.refresh();
    }

    @Override
    public final void update(GraphicsHolder context) {
        super.update(context);
        textField.draw(context);
    }

    @Override
    public final void close() {
        textField.release();
        super.close();
    }
}
