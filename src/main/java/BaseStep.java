/**
 * Four int fields; _unit and shift start at 1, seed and phase at 0.
 */
public abstract class BaseStep {
    public int seed;
    public int phase;
    public int _unit = 1;
    public int shift = 1;
}
