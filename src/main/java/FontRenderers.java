public final class FontRenderers {
    // The renderer used when ClientState.useAlternateRenderer is set.
    public static TextStyle current = TextStyle.ACCENT;
}
