/*
 * Serves getRandom by returning whatever its RandomHolder field yields for the calling thread.
 */
package app.random;

import java.util.Random;

public final class RandomProvider extends RandomSource {

    // Holds one Random instance per thread.
    private final RandomHolder randomHolder = new RandomHolder();

    @Override
    public Random getRandom() {
        Random value = randomHolder.get();
        return value;
    }

}
