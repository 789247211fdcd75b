/*
 * Turns an error into a Completable that waits 300 milliseconds and then fails with that same
 * error, so the error is delayed rather than dropped.
 */
package com.zenberel.delivery.client.ui.orders.compose

import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.TimeUnit

private object OnFormLoadedRetryDelay : (Throwable) -> CompletableSource {

    override fun invoke(error: Throwable): CompletableSource =
        Completable.timer(300, TimeUnit.MILLISECONDS).andThen(Completable.error(error))
}
