/**
 * A model's points as x, y pairs.
 */
public final class Model {
    public int[] data;
}
