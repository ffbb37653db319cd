/**
 * Two endpoints, a color index and a thick flag; no drawing logic.
 */
public final class LineSegment {
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public int colorIndex;
    public boolean thick;
}
