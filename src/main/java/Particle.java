/**
 * Offsets, variant, phase and frame as ints; no behavior.
 */
public final class Particle {
    public int offsetX;
    public int offsetY;
    public int variant;
    public int phase;
    public int frame;
}
