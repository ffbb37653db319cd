/*
 * Random integers from one shared java.util.Random; every range is built on nextInt(n), which
 * throws when n is not positive.
 */
import java.util.Random;

public final class RandomUtil {
    private static final Random random = new Random();

    // 0 .. n - 1
    public static int nextInt(int n) {
        return random.nextInt(n);
    }

    // min .. max, both included
    public static int between(int min, int max) {
        // between(3, 5) calls nextInt(3), which gives 0..2, and shifts it to 3..5; when max is
        // below min, the bound is not positive and the call throws.
        return min + random.nextInt(max - min + 1);
    }

    // -n .. n
    public static int nextSpread(int n) {
        return between(-n, n);
    }
}
