/*
 * Applies delayed progress to a Single: subscribing starts the delay timer, a success value waits
 * on the min-duration Completable, and doFinally on the main thread hides progress after success,
 * error or disposal.
 */
package ru.mibetec.base.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.joda.time.Duration
import schedulers.SchedulerProvider

/**
 * Single's implementation of [DelayedProgressTransformer].
 */
class DelayedProgressSingleTransformer<T : Any> @JvmOverloads constructor(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = Duration(500L),
    minDuration: Duration = Duration(1000L)
) : DelayedProgressTransformer(showProgress, hideProgress, delay, minDuration),
    SingleTransformer<T, T> {

    /**
     * With defaults, if progress appeared and the value arrives 800 ms after subscription, it is
     * held 700 ms more (500 + 1000 − 800); an error skips this wait.
     */
    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream
            .doOnSubscribe {
                startDelayedProgress()
            }
            .flatMap { t -> createMinDurationCompletable().toSingleDefault(t) }
            .observeOn(SchedulerProvider.mainThread())
            .doFinally {
                hideProgressIfShown()
            }
}
