/*
 * Runs a block and shows progress only if it outlasts a delay, then keeps that progress visible
 * for a minimum time. A timer coroutine and the async coroutine running the block share the
 * isProgressDisplayed flag. When the block finishes, it cancels the timer or waits for it. Its
 * finally step hides progress only if it was shown.
 */
package com.talledor.base.coroutines

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun <T> withDelayedProgressAsync(
    showProgress: suspend () -> Unit,
    hideProgress: (suspend () -> Unit)? = null,
    delay: Duration = 300.milliseconds,
    minDuration: Duration = 1000.milliseconds,
    block: suspend CoroutineScope.() -> T
) = coroutineScope {
    var isProgressDisplayed = false
    // Shows the progress only if the block outlasts the delay, then keeps it visible for at least minDuration
    val progressTimer = launch {
        delay(delay.inWholeMilliseconds)
        isProgressDisplayed = true
        showProgress()
        delay(minDuration.inWholeMilliseconds)
    }
    async {
        try {
        val result = block()
        // A block finishing in 100 ms with a 300 ms delay cancels the timer, so progress never
        // appears.
        if (!isProgressDisplayed) {
            progressTimer.cancel()
        } else {
            // Progress shown at 300 ms stays until 1300 ms, even when the block ends at 400 ms.
            progressTimer.join()
        }
        result
        } finally {
            // NonCancellable lets this cleanup finish after a failure or cancellation, so progress
            // that was shown still gets hidden.
            withContext(NonCancellable) {
                progressTimer.cancelAndJoin()
                if (isProgressDisplayed) hideProgress?.invoke()
            }
        }
    }
}
