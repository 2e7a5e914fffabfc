package app.random;

import java.util.Random;

/**
 * A source through which {@code Random} instances are provided.
 */
public abstract class RandomSource extends RandomDefaults {
    /**
     * Returns a {@code Random} instance to use.
     */
    public abstract Random getRandom();
}
