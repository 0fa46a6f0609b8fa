package util;

import java.util.Random;

/**
 * Random picks for dealers and dice.
 */
public final class RandomUtil {
    public static final Random random = new Random();

    /** A value in [0, bound). */
    public static int nextInt(int bound) {
        // bound must be positive, or Random throws IllegalArgumentException.
        return random.nextInt(bound);
    }

    /** One of count values starting at offset: (6, 1) is a die roll from 1 to 6. */
    public static int nextInt(int count, int offset) {
        // count must be positive. The result lies from offset to offset + count - 1.
        return offset + random.nextInt(count);
    }
}
