/**
 * Global text styles; labelFont, font and regular start as TextStyle.DEFAULT, shadowFont is built
 * from 0x000000, valueFont is PRIMARY.
 */
public final class Fonts {
    public static TextStyle font = TextStyle.DEFAULT;
    public static TextStyle regular = TextStyle.DEFAULT;
    public static TextStyle shadowFont = new TextStyle(0x000000);
    public static TextStyle labelFont = TextStyle.DEFAULT;
    public static TextStyle valueFont = TextStyle.PRIMARY;
}
