/**
 * Number keys 0..9: pressed until a reader clears it, and held down.
 */
public final class Input {
    /**
     * Latched presses: set on press, cleared only by clearKey or clear, never by release.
     */
    public static final boolean[] keyPressed = new boolean[10];
    /**
     * True while a digit key is held; release clears it.
     */
    public static final boolean[] keyStates = new boolean[10];

    public static void press(int keyCode) {
        // Only the characters '0' to '9' count; '5', code 53, maps to index 5, and any other key
        // code leaves both arrays alone.
        if (keyCode >= '0' && keyCode <= '9') {
            keyPressed[keyCode - '0'] = true;
            keyStates[keyCode - '0'] = true;
        }
    }

    public static void release(int keyCode) {
        if (keyCode >= '0' && keyCode <= '9') {
            keyStates[keyCode - '0'] = false;
        }
    }

    /**
     * Takes a digit index 0..9, not a key code; any other value throws an index exception.
     */
    public static void clearKey(int key) {
        keyPressed[key] = false;
    }

    public static void clear() {
        for (int i = 0; i < keyPressed.length; i++) {
            keyPressed[i] = false;
            keyStates[i] = false;
        }
    }
}
