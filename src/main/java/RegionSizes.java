public final class RegionSizes {
    // The sheet that draws a region still to be split.
    public static SpriteSheet sheet;
}
