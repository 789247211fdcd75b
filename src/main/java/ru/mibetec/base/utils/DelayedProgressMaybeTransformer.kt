/*
 * Maybe transformer that starts the delayed progress on subscribe, holds a value back until the
 * minimum-duration Completable completes, and hides the progress in doFinally on completion, error
 * or disposal.
 */
package ru.mibetec.base.utils

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import org.joda.time.Duration
import schedulers.SchedulerProvider

class DelayedProgressMaybeTransformer<T : Any>(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = Duration(500L),
    minDuration: Duration = Duration(1000L),
) : DelayedProgressTransformer(showProgress, hideProgress, delay, minDuration), MaybeTransformer<T, T> {
    override fun apply(upstream: Maybe<T>): MaybeSource<T> {
        // flatMap runs only for a value, so an empty or failing Maybe ends without the minimum
        // wait; the defaults are a 500 ms delay and a 1000 ms minimum.
        return upstream
            .doOnSubscribe {
                startDelayedProgress()
            }
            .flatMap { result ->
                createMinDurationCompletable().andThen(Maybe.just(result))
            }
            .observeOn(SchedulerProvider.mainThread())
            // If finished for some reason without onSuccess event, we
            // still need to hide progress
            .doFinally {
                hideProgressIfShown()
            }
    }
}
