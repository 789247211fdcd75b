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
        // The error after the last of retryCount retries is passed on, so the source ends with it.
        return errorObservable.zipWith(Flowable.range(1, retryCount + 1), BiFunction<Throwable, Int, Pair<Throwable, Int>> { error, retryIndex -> error to retryIndex })
            .flatMap { (error, retryIndex) -> if (retryIndex > retryCount) Flowable.error<Long>(error) else Flowable.timer(delay, timeUnit) }
    }
}
