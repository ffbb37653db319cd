/**
 * A text box drawn around a bottom-centre point: a two-colour bordered
 * background with corner sprites, a tail sprite and the wrapped text. The box
 * slides up into place and can time out.
 */
public final class ShapeRenderer extends ShapeBase {
    private static final int SMALL_OFFSET      = 80;

    private static final int COLOR_DARK     = 0xff331c34;
    private static final int COLOR_FILL  = 0xffffbe6c;

    private static final int MINIMUM_DIMENSION   = 2;

    public String text;
    public String[] tokens;
    private int limit;
    private int offset;
    private boolean enabled = true;
    public int maxLength;
    private int lineCount;
    private int cachedWidth = Screen.width;
    private int cachedHeight = Screen.height;
    public int tailPosition = 0;
    private int[] colors = new int[] { COLOR_DARK, COLOR_FILL };
    /**
     * @param text the text to show, wrapped to a width between 20 and 100
     * @param animate whether {@link #isDone()} may report the box as finished
     *     once its display time has run out
     */
    public final void setText(String text, boolean animate) {
        enabled = animate;
        String normalised = text.trim();
        limit = Fonts.font.stringWidth(normalised);
        // Clamps the wrap width to 20..100, so a 150-pixel string wraps at 100.
        if (limit > 100) {
            limit = 100;
        } else if (limit < 20) {
            limit = 20;
        }
        lineCount = 8;
        this.text = normalised;
        this.tokens =  Fonts.font.wrap(normalised, limit);
        maxLength = tokens.length * Screen.lineHeight;
        // Boxes of one or two lines stay for 80 isDone calls, and longer boxes stay for 140.
        if (tokens.length <= MINIMUM_DIMENSION) {
            offset =  SMALL_OFFSET;
        } else {
            offset = 140;
        }
    }

    @Override
    public final void draw(GraphicsHolder g) {
        if (lineCount > 0) {
            // Each frame lowers the extra downward offset by 2, so the box slides up from 8 pixels
            // below its rest position to 0 over four draws.
            lineCount = lineCount - 2;
        }
        try {
            // xPos is the vertical top edge: the bottom point minus the text height plus the slide
            // offset. yPos is the horizontal left edge.
            int xPos = cachedHeight - maxLength + lineCount;
            // Centres the box on the given point. For example, a point at 120 with a limit of 100
            // gives a left edge at 70.
            int yPos = cachedWidth - (limit / MINIMUM_DIMENSION);
            g.setColor(colors[0]);
            // The two dark rectangles overlap into a cross, leaving the 3-pixel corners empty for
            // the corner sprites.
            g.fillRect(yPos - 3, xPos, limit + 6, maxLength);
            g.fillRect(yPos, xPos - 3, limit, maxLength + 6);
            g.setColor(colors[1]);
            // The fill rectangles are one pixel smaller on each side, so a 1-pixel dark border
            // remains.
            g.fillRect(yPos, xPos - 2, limit, maxLength + 4);
            g.fillRect(yPos - 2, xPos, limit + 4, maxLength);
            // draw each corner
            g.drawRegion(buffers[0], 0, 0, 3, 3, 0,
                    yPos - 3, xPos - 3, 0);
            g.drawRegion(buffers[0], 0, 3, 3, 3, 0,
                    yPos + limit, xPos - 3, 0);
            g.drawRegion(buffers[0], 0, 9, 3, 3, 0,
                    yPos - 3, xPos + maxLength, 0);
            g.drawRegion(buffers[0], 0, 6, 3, 3, 0,
                    yPos + limit, xPos + maxLength, 0);

            // draw the tail above the box or below it
            if (tailPosition == 1) {
                // A tail above the box is drawn from the same sprite with transform 3, 9 pixels
                // above the top edge.
                g.drawRegion(buffers[1], 0, 0,
                        (7), (7), 3,
                        yPos + limit/2 - 3,
                        xPos - 9, 0);
            } else {
                g.drawImage(buffers[1],
                        yPos + (limit / 2) - 3, xPos + maxLength + 2, 0);
            }

            if (tokens != null) {
                for (int i = 0; i < tokens.length; i++) {
                    Fonts.font.draw(g,
                            tokens[i],
                            yPos + (limit / MINIMUM_DIMENSION),
                            xPos + 1 + i * Screen.lineHeight, MINIMUM_DIMENSION);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
}
    /**
     * Sets the point the box is drawn around.
     *
     * @param width the horizontal centre of the box
     * @param height the bottom edge of the box
     */
    public final void setSize(int width, int height) {
        cachedWidth = width;
        cachedHeight = height;
    }

    /**
     * Counts down the display time.
     *
     * @return {@code true} once the time has run out and the box may expire; otherwise {@code false}
     */
    @Override
    public final boolean isDone() {
        // The countdown runs even when animate is false, but then this method never returns true.
        offset = offset - 1;
        if (offset <= 0 && enabled == true) {
            return true;
        }
        return false;
    }
    public static ImageLoader[] buffers = new ImageLoader[2];

}
