/*
 * Checks that DelayedRetry, given a 1 ms delay and 2 retries, resubscribes a source that fails
 * every time: three subscriptions in all, ending with the third attempt's error.
 */
package ru.mibetec.base.utils

import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

class DelayedRetryTest {

    @Test
    fun aSourceThatKeepsFailingEndsWithItsLastErrorOnceTheRetriesAreUsed() {
        var attempts = 0
        val subscriber = Flowable.defer { attempts++; Flowable.error<Int>(IllegalStateException("attempt $attempts")) }
            .retryWhen(DelayedRetry(1, TimeUnit.MILLISECONDS, 2))
            .test()

        subscriber.awaitTerminalEvent(5, TimeUnit.SECONDS)
        subscriber.assertError { it.message == "attempt 3" }
        assertEquals(3, attempts)
    }
}
