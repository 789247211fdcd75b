/*
 * Wraps Rx Completable and Single in async jobs of a scope that resolve to a DeferredResult
 * holding either the value or the caught exception, never both.
 */
package com.talledor.base.coroutines

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await

// Any exception is returned inside the result instead of being thrown
suspend fun Completable.toDeferredResult(
    scope: CoroutineScope
): Deferred<DeferredResult<Unit>> = scope.async {
    try {
        await()
        // Success carries Unit so callers can tell it apart from a failure, whose value is null.
        DeferredResult(Unit, null)
    } catch (e: Exception) {
        DeferredResult(null, e)
    }
}

suspend fun <T : Any> Single<T>.toDeferredResult(
    scope: CoroutineScope
): Deferred<DeferredResult<T>> = scope.async {
    try {
        DeferredResult(await(), null)
    } catch (e: Exception) {
        DeferredResult(null, e)
    }
}
