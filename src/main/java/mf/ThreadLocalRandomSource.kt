/*
 * Adapts ThreadLocalRandom to Kotlin's Random, fetching the calling thread's generator on each
 * call.
 */
package mf

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : kotlin.random.Random() {
    val impl: Random
        get() = ThreadLocalRandom.current()

    /**
     * Keeps the top bitCount bits, so 8 gives 0..255; for bitCount 0 the mask zeroes the result,
     * since ushr(32) shifts nothing.
     */
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
