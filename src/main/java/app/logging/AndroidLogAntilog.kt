/*
 * Sends Napier log calls to Android logcat, first handing the same raw arguments to the optional
 * delegate. performLog joins the message and the throwable's stack trace into one text. It prints
 * that text in one call, or through logChunked in pieces of at most CHUNK_LIMIT characters.
 * printLine then picks between Log.wtf and Log.println.
 */
package app.logging

import android.util.Log
import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.LogLevel.ASSERT
import io.github.aakira.napier.LogLevel.DEBUG
import io.github.aakira.napier.LogLevel.ERROR
import io.github.aakira.napier.LogLevel.INFO
import io.github.aakira.napier.LogLevel.VERBOSE
import io.github.aakira.napier.LogLevel.WARNING
import java.io.PrintWriter
import java.io.StringWriter

class AndroidLogAntilog(
    private val defaultTag: String,
    private val delegate: RxFileAntilog?,
) : io.github.aakira.napier.Antilog() {

    override fun performLog(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
        // The delegate gets the untouched tag, throwable and message and applies its own tag and
        // formatting. It is called even when both message and throwable are null, before the early
        // return below.
        delegate?.log(priority, tag, throwable, message)

        val safeTag = tag ?: defaultTag
        val fullMessage = when {
            message != null -> if (throwable != null) message + "\n" + throwable.stackTraceToString() else message
            throwable != null -> throwable.stackTraceToString()
            else -> return
        } ?: return

        if (fullMessage.length <= CHUNK_LIMIT) {
            printLine(priority, safeTag, fullMessage)
        } else {
            logChunked(priority, safeTag, fullMessage)
        }
    }

    private fun Throwable.stackTraceToString(): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    /**
     * Splits on newlines first, then cuts each line into CHUNK_LIMIT pieces. A single
     * 9000-character line prints as 4000, 4000 and 1000 characters, while an over-limit text made
     * of short lines prints one line per call.
     */
    private fun logChunked(priority: LogLevel, tag: String?, text: String) {
        text.split('\n')
            .flatMap { line -> line.chunked(CHUNK_LIMIT) }
            .forEach { chunk ->
                printLine(priority, tag, chunk)
            }
    }

    private fun printLine(priority: LogLevel, tag: String?, value: String) {
        // ASSERT goes through Log.wtf instead of Log.println with Log.ASSERT.
        if (priority == ASSERT) {
            Log.wtf(tag, value)
        } else {
            Log.println(priority.toAndroidPriority(), tag, value)
        }
    }

    private fun LogLevel.toAndroidPriority(): Int = when (this) {
        VERBOSE -> Log.VERBOSE
        DEBUG   -> Log.DEBUG
        INFO    -> Log.INFO
        WARNING -> Log.WARN
        ERROR   -> Log.ERROR
        ASSERT  -> Log.ASSERT
    }

    companion object {
        private const val CHUNK_LIMIT = 4000
    }
}
