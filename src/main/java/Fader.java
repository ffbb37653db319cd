public final class Fader {
    // How far the screen has faded in, 0..20.
    public static int level;
}
