/**
 * Plain holder whose only content is a public, initially null array of FrameData.
 */
public final class TileHolder {
    public FrameData[] frames;
}
