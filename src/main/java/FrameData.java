/**
 * A final class that declares nothing.
 */
public final class FrameData {
}
