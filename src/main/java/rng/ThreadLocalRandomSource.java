package rng;

import checks.Assertions;

import random.RandomBase;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Returns the calling thread's ThreadLocalRandom; hand the result to no other thread.
 */
public final class ThreadLocalRandomSource extends RandomBase {
    @Override
    public final Random random() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Assertions.checkExpressionValue(current, "current()");

        return current;
    }
}
