/**
 * Draws a text label with an optional animated icon sprite, plus a separate secondary text line.
 * Callers set the public fields first, then call drawLabel and, if wanted, drawSecondaryText at
 * the same position. drawLabel draws the icon and shifts the text right by an amount that depends
 * on the mode, then renders with the alternate renderer or TextRenderer.
 */
public final class ChunkSplitter {
    public String text = "";
    public int textWidth;
    public int textHeight;
    public SpriteSheet icon;
    public int iconFrame;
    /**
     * Used as the modulo divisor for icon animation, so it must stay at least 1 or drawing throws
     * ArithmeticException.
     */
    public int iconFrameCount = 1;
    public int iconWidth;
    public String secondaryText = "";
    public int secondaryTextMode;
    public int secondaryTextOffsetY;


    public final void drawSecondaryText(GraphicsHolder g,
            int start, int end) {
        // Drawn only in secondary mode 1 with non-empty text, shifted down by secondaryTextOffsetY
        // and always rendered in mode 2.
        if (secondaryTextMode
                == 1
                && secondaryText.length()
                > 0) {
            TextRenderer.drawText(g,
                    secondaryText,
                    start,
                    end
                            + secondaryTextOffsetY,
                    2, (byte) 0);
        }
    }

    public final void drawLabel(GraphicsHolder g,
            int start, int end, int mode) {
        int offset = 0;
        // Draws the animated icon, if any, and shifts the text past it
        if (icon
                != null) {
            // Other modes skip the icon entirely and leave offset at 0.
            if (mode == 2) {
                // Frame advances once every two clock ticks and wraps within the count, e.g.
                // iconFrame 4, frameCounter 7, count 3 gives 4 + 3 % 3 = frame 4.
                icon.drawFrame(iconFrame
                                + Clock.frameCounter
                                / 2
                                % iconFrameCount,
                        start
                                - iconWidth
                                / 2
                                - textWidth
                                / 2,
                        end
                                + textHeight
                                / 2, 0, 3, g);
                offset = iconWidth
                        / 2;
            } else if (mode == 0) {
                icon.drawFrame(iconFrame
                                + Clock.frameCounter
                                / 2
                                % iconFrameCount,
                        start
                                + iconWidth
                                / 2,
                        end
                                + textHeight
                                / 2, 0, 3, g);
                // Leaves a 6-pixel gap between icon and text.
                offset = iconWidth
                        + 6;
            }
        }
        // Returns early so the text is never drawn twice.
        if (ClientState.useAlternateRenderer) {
            FontRenderers.current.draw(g,
                    text,
                    start + offset, end, mode);
            return;
        }
        TextRenderer.drawText(g,
                text,
                start + offset, end, mode, (byte) 0);
    }
}
