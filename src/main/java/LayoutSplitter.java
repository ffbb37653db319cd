public final class LayoutSplitter {
  public SpriteSheet primary;
  public int frame;
  public int leftBound;
  public int rightBound;
  // The row the range is drawn on.
  public int y;
  public int height = 6;

  // Stored bounds that make a range of their own.
  public final boolean isSplittable() {
    return rightBound > leftBound;
  }

  public final void fillRange(GraphicsHolder ctx, int start, int end) {
    ctx.fillRect(start, y, end - start, height);
  }

  // The grip: a line under the range from start to end.
  public final void shiftRange(GraphicsHolder ctx, int start, int end) {
    ctx.drawLine(start, y + height, end, y + height);
  }

  private static final int PARAM_MODE = 3;

  private static final int GRIP_OFFSET = 0x06;

  /**
   * When isSplittable() holds, the caller's start and end are ignored and the stored
   * leftBound/rightBound are used instead.
   */
  public final void splitRange(GraphicsHolder ctx, int start, int end) {
    if (isSplittable()) {
      if (primary != null) {
        primary.drawFrame(frame, leftBound, rightBound, 0, PARAM_MODE, ctx);
      } else {
        fillRange(ctx, leftBound, rightBound);
      }

      // The shift always stops GRIP_OFFSET (6) short of the right bound, e.g. bound 20 shifts up
      // to 14.
      shiftRange(ctx, leftBound, rightBound - GRIP_OFFSET);
    } else {
      if (primary != null) {
        primary.drawFrame(frame, start, end, 0, PARAM_MODE, ctx);
      } else {
        fillRange(ctx, start, end);
      }

      shiftRange(ctx, start, end - GRIP_OFFSET);
    }
  }

}
