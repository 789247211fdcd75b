/*
 * Awaits the Single in an async job of scope; a failure rethrows when the Deferred is awaited.
 */
package com.talledor.base.coroutines

import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await

suspend fun Single<Any>.defer(scope: CoroutineScope): Deferred<Any> = scope.async { await() }
