package app.random;

import java.util.Random;

/**
 * The random source below API level 34: one java.util.Random for each thread.
 */
public final class LegacyRandomSource extends RandomSource {
    private final ThreadLocal<Random> random = ThreadLocal.withInitial(Random::new);

    @Override
    public Random getRandom() {
        return random.get();
    }
}
