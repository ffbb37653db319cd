/**
 * Picks a TextStyle by colour variant index or by text type.
 */
public final class TextStyles {
    private static final TextStyle[] STYLES = {
        TextStyle.DEFAULT, TextStyle.PRIMARY, TextStyle.HIGHLIGHT, TextStyle.SECONDARY,
        TextStyle.ACCENT, new TextStyle(0xff8000), new TextStyle(0xff40ff)
    };

    public static TextStyle byIndex(int index) {
        // The index wraps around the seven styles: 7 gives DEFAULT again and 8 gives PRIMARY.
        return STYLES[index % STYLES.length];
    }

    public static TextStyle forType(int type) {
        // A text type is used directly as a colour variant index.
        return byIndex(type);
    }
}
