/*
 * Gives RxFileAntilog a temporary directory and file name, logs three entries, then decodes
 * buildLog's Base64 result to check what was kept.
 */
package app.logging

import android.util.Base64
import io.github.aakira.napier.LogLevel
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RxFileAntilogTest {

    @Test
    fun builtLogHoldsTaggedEntriesInCallOrderAndSkipsAssert() {
        val dir = Files.createTempDirectory("logs").toFile()
        val antilog = RxFileAntilog("App", dir.path, "app.log")

        antilog.log(LogLevel.INFO, "Tag", null, "first")
        // ASSERT entries are not written.
        antilog.log(LogLevel.ASSERT, "Tag", null, "never written")
        // The 10005 characters come back cut to 10000.
        antilog.log(LogLevel.ERROR, "Tag", null, "x".repeat(10005))
        val text = String(Base64.decode(antilog.buildLog().blockingGet(), Base64.DEFAULT))

        // The text of each line before its first space is dropped, so only "[Tag] message" is
        // compared.
        val messages = text.lines().filter { it.isNotEmpty() }.map { it.substringAfter(' ') }
        assertEquals(listOf("[Tag] first", "[Tag] " + "x".repeat(10000)), messages)
    }
}
