/*
 * Awaits the Completable in an async job of scope; the Deferred yields Unit once it completes.
 */
package com.talledor.base.coroutines

import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await

suspend fun Completable.defer(scope: CoroutineScope): Deferred<Unit> = scope.async { await() }
