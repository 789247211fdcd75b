package com.talledor.base.coroutines

import io.reactivex.a_2
import io.reactivex.x_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await

// Any exception is returned inside the result instead of being thrown
suspend fun a_2.deferSafe(
    scope: CoroutineScope
): Deferred<DeferredResult<Unit>> = scope.async {
    try {
        // Completion carries no value, so success is Unit with no error.
        await()
        DeferredResult(Unit, null)
    } catch (e: Exception) {
        // Catches Exception only; the async body returns it instead of rethrowing.
        DeferredResult(null, e)
    }
}

suspend fun x_2<Any>.deferSafe(
    scope: CoroutineScope
): Deferred<DeferredResult<Any>> = scope.async {
    try {
        DeferredResult(await(), null)
    } catch (e: Exception) {
        DeferredResult(null, e)
    }
}
