public final class Registry extends RegistryBase {

    // Centers the input field horizontally and places it above the buttons.
    protected Registry() {
        textField.background = false;
        textField.setFocused(true);
        // Five pixels of gap sit between the field and the button row.
        textField.y = Display.height - Button.defaultHeight - textField.height - 5;
        textField.width = Display.width - 10;
        textField.x = (Display.width - textField.width) / 2;
        textField.maxLength = 70;
        textField.placeholder = Messages.sendLabel;
        if (!Display.compact) {
            cancelButton = new Button(Messages.cancelLabel, 0);
            sendButton = new Button(Messages.sendLabel, 1);
            inputRegion = textField.region;
        }
    }

    public TextField textField = new TextField();
    private static Registry instance;
    public static boolean initialized = false;

    public static Registry getInstance() {
        if (instance == null) {
            instance = new Registry();
        }
        return instance;
    }

    public final void reset() {
        // The assignment flips initialized and tests the new value, so focus is requested only
        // when the flag turns on; alternate calls turn it off.
        if (initialized = !initialized) {
            textField.requestFocus();
        }
    }

    /**
     * Key 0 clears the field and drops the flag; key 1 sends non-empty text, keeps it as the last
     * history entry, then clears it. Other keys do nothing; value is unused.
     */
    public final void setValue(int key, final int value) {
        switch (key) {
            case 0:
                textField.setText("");
                initialized = false;
                // In non-compact mode the field keeps focus after clearing, so typing can
                // continue.
                if (!Display.compact) {
                    textField.setFocused(true);
                    return;
                }
                break;
            case 1:
                if (textField.text.length() > 0) {
                    InputHistory.current.lastEntry = textField.text;
                    Client.getInstance().sendMessage(textField.text);
                    textField.setText("");
                }
                // In compact mode sending also drops the flag, even when nothing was sent.
                if (Display.compact) {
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
    public final void update(DrawContext context) {
        super.update(context);
        textField.draw(context);
    }

    @Override
    public final void close() {
        textField.release();
        super.close();
    }
}
