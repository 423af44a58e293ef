/*
 * Backs a Kotlin platform random with ThreadLocalRandom, fetching the calling thread's generator
 * on every getImpl call instead of keeping one Random instance.
 */
package rng;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");

        return current;
    }
}
