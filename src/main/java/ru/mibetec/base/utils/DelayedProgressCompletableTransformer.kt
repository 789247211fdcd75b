package ru.mibetec.base.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import org.joda.time.Duration
import schedulers.SchedulerProvider

/**
 * [DelayedProgressTransformer] specialized for [Completable] (single event without value).
 */
class DelayedProgressCompletableTransformer(
    showProgress: () -> Unit,
    hideProgress: () -> Unit,
    delay: Duration = Duration(500L),
    minDuration: Duration = Duration(1000L),
) : DelayedProgressTransformer(showProgress, hideProgress, delay, minDuration), CompletableTransformer {

    /**
     * Upstream must finish and the minimum display time pass before completion is delivered.
     */
    override fun apply(upstream: Completable): CompletableSource {
        return upstream
            .doOnSubscribe {
                startDelayedProgress()
            }
            .andThen(Completable.defer {
                createMinDurationCompletable()

            })
            .observeOn(SchedulerProvider.mainThread())
            // If finished for some reason without onComplete event, we
            // still need to hide progress
            .doFinally {
                // Runs on completion, error or disposal, so progress is hidden in every case.
                hideProgressIfShown()
            }
    }
}
