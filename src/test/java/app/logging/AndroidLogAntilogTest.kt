/*
 * Runs AndroidLogAntilog under Robolectric and reads its output back from ShadowLog, which is
 * cleared before each test.
 */
package app.logging

import android.util.Log
import io.github.aakira.napier.LogLevel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidLogAntilogTest {

    /**
     * "App" is the tag used when log gets no tag.
     */
    private val antilog = AndroidLogAntilog("App", null)

    @Before
    fun clearLog() = ShadowLog.clear()

    @Test
    fun longEntriesAreSplitIntoLogcatSizedChunks() {
        antilog.log(LogLevel.WARNING, "Tag", null, "a".repeat(9000) + "\nshort")

        val entries = ShadowLog.getLogsForTag("Tag")
        // The 9000 characters split into 4000, 4000 and 1000; the text after the line break
        // becomes its own entry of 5 characters.
        assertEquals(listOf(4000, 4000, 1000, 5), entries.map { it.msg.length })
        assertEquals(Log.WARN, entries.first().type)
    }

    @Test
    fun missingTagUsesTheDefaultAndThrowableIsAppended() {
        antilog.log(LogLevel.ERROR, null, IllegalStateException("boom"), "failed")
        // This call, with no message and no throwable, adds no entry, so only the error is
        // counted.
        antilog.log(LogLevel.DEBUG, null, null, null)

        val entries = ShadowLog.getLogsForTag("App")
        assertEquals(1, entries.size)
        assertEquals(Log.ERROR, entries[0].type)
        // The throwable's text follows the message after a newline.
        assertEquals(true, entries[0].msg.startsWith("failed\njava.lang.IllegalStateException: boom"))
    }
}
