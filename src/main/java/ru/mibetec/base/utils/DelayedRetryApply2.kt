package ru.mibetec.base.utils

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Delays each of up to [retryCount] retry attempts by [delay] in [timeUnit].
 */
class DelayedRetry(private val delay: Long, private val timeUnit: TimeUnit, private val retryCount: Int): Function<Flowable<Throwable>, Flowable<*>> {
    override fun apply(errorObservable: Flowable<Throwable>): Flowable<*> {
        // After retryCount retries the range runs out and the zip completes, so the source ends by
        // completing instead of with the error.
        return errorObservable.zipWith(Flowable.range(1, retryCount), BiFunction<Throwable, Int, Int> { _, retryIndex -> retryIndex })
            .flatMap { retryIndex -> Flowable.timer(delay, timeUnit) }
    }
}
