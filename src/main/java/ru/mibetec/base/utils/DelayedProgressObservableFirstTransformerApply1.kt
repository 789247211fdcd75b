/*
 * Shows progress for an Observable only when its first item is slow to arrive, and keeps it up for
 * a minimum time once shown. Subscribing starts the delay timer, each item waits on the
 * min-duration Completable, then moves to the main thread, where the first item hides progress.
 */
package ru.mibetec.base.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import org.joda.time.Duration
import schedulers.SchedulerProvider

/**
 * Observable's implementation of [DelayedProgressTransformer].
 */
class DelayedProgressObservableFirstTransformer<T : Any>(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = Duration(500L),
    minDuration: Duration = Duration(1000L)
) : DelayedProgressTransformer(showProgress, hideProgress, delay, minDuration),
    ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream
            .doOnSubscribe {
                startDelayedProgress()
            }
            .flatMap { result -> createMinDurationCompletable().andThen(Observable.just(result)) }
            .observeOn(SchedulerProvider.mainThread())
            .doOnNext {
                // Hiding clears progressShown, so later items skip the min-duration wait and pass
                // straight through.
                hideProgressIfShown()
            }
            // If finished or disposed before the first item, we still need to hide progress
            .doFinally {
                hideProgressIfShown()
            }
}
