package ru.mibetec.base.utils

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Retries until [maxAttempts] attempts have failed, delaying the n-th retry by [baseDelay] raised to the power of n,
 * measured in [baseDelayUnits].
 */
class ExponentialBackoff(
    private val maxAttempts: Int = 3,
    private val baseDelay: Long = 2L,
    private val baseDelayUnits: TimeUnit = TimeUnit.SECONDS
): Function<Flowable<Throwable>, Flowable<*>> {
    override fun apply(errors: Flowable<Throwable>): Flowable<*> {
        // With the defaults, the first two errors retry after 2 s and 4 s. The third reaches
        // retryIndex 3 and is rethrown, so the source fails with it.
        return errors
            .zipWith(Flowable.range(1, maxAttempts + 1), BiFunction<Throwable, Int, Int> { error, retryIndex -> if (retryIndex >= maxAttempts) throw error else retryIndex })
            .flatMap { retryIndex -> Flowable.timer(Math.pow(baseDelay.toDouble(), retryIndex.toDouble()).toLong(), baseDelayUnits) }
    }
}
