package ru.mibetec.base.utils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.joda.time.Duration
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

/**
 * Transformer that calls [showProgress] after the specific [delay].
 * [hideProgress] is called when the work is done; once progress is shown, the result is not delivered
 * before [delay] plus [minDuration] has passed since subscription.
 * Resubscribing to this observable doesn't have much sense, since the state is shared between all subscribers.
 */
abstract class DelayedProgressTransformer(
    protected val showProgress: () -> Unit,
    private val hideProgress: () -> Unit,
    private val delay: Duration,
    private val minDuration: Duration
) {
    // Indicates whether [showProgress] has been invoked in this observable.
    private var progressShown = false
    private var timerSubscription: Disposable? = null
    private var startTimeMillis = 0L

    private fun startShowProgressTimer() {
        // Emits on the UI scheduler, so the flag and showProgress change there.
        timerSubscription = Single
            .timer(delay.millis, TimeUnit.MILLISECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe { _ ->
                progressShown = true
                showProgress.invoke()
            }
    }

    private fun cancelShowProgressTimer() {
        timerSubscription?.dispose()
    }

    /**
     * Creates a Completable that must be used to implement the min duration of progress showing.
     */
    protected fun createMinDurationCompletable(): Completable {
        // Time since subscription. With delay 500 and minDuration 1000, progress appears at 500
        // ms. A result at 800 ms then waits 700 ms more, so progress stays up for 1000 ms.
        val durationMillis = System.currentTimeMillis() - startTimeMillis

        return when {
            !progressShown ->
                Completable.complete()
            progressShown && durationMillis > (minDuration.millis + delay.millis) ->
                Completable.complete()
            else -> Completable.timer(minDuration.millis + delay.millis - durationMillis, TimeUnit.MILLISECONDS)
        }
    }

    protected open fun hideProgressIfShown() {
        // Cancelling first stops a timer that has not fired yet from showing progress after the
        // work is done.
        cancelShowProgressTimer()
        if (progressShown) {
            progressShown = false
            hideProgress.invoke()
        }
    }

    protected fun startDelayedProgress() {
        startTimeMillis = System.currentTimeMillis()
        startShowProgressTimer()
    }
}
