public final class LayoutSplitter {
  private static final int PARAM_MODE = 3;

  private static final int GRIP_OFFSET = 0x06;

  /**
   * When isSplittable() holds, the caller's start and end are ignored and the stored
   * leftBound/rightBound are used instead.
   */
  public final void splitRange(Context ctx, int start, int end) {
    if (isSplittable()) {
      if (primary != null) {
        primary.processSegment(sourceA, leftBound, rightBound, 0, PARAM_MODE, ctx);
      } else {
        fillRange(ctx, leftBound, rightBound);
      }

      // The shift always stops GRIP_OFFSET (6) short of the right bound, e.g. bound 20 shifts up
      // to 14.
      shiftRange(ctx, leftBound, rightBound - GRIP_OFFSET);
    } else {
      if (primary != null) {
        primary.processSegment(sourceA, start, end, 0, PARAM_MODE, ctx);
      } else {
        fillRange(ctx, start, end);
      }

      shiftRange(ctx, start, end - GRIP_OFFSET);
    }
  }

}
