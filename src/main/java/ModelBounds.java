/**
 * How far a model's points reach from its origin, on each axis.
 */
public final class ModelBounds {
    public static int horizontalExtent(int[] data) {
        return extent(data, 0);
    }

    public static int verticalExtent(int[] data) {
        return extent(data, 1);
    }

    private static int extent(int[] data, int first) {
        int extent = 0;
        // Steps by two from first: 0 reads the x's, 1 the y's; an empty array gives 0.
        for (int i = first; i < data.length; i += 2) {
            extent = Math.max(extent, Math.abs(data[i]));
        }
        return extent;
    }
}
