/*
 * Acts as a Napier log sink that writes each message to a rolling file through LogFileManager and
 * can export those files as one Base64 string. performLog picks a tag, either the given one or one
 * built from a stack frame, joins the message and stack trace, and passes them to writeToLogger.
 * writeToLogger queues the write on a single-thread RxJava scheduler. buildLog runs on that same
 * scheduler, so combining the files never overlaps a queued write.
 */
package app.logging

import android.os.Build
import android.util.Base64
import android.util.Log
import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.LogLevel.ASSERT
import io.github.aakira.napier.LogLevel.DEBUG
import io.github.aakira.napier.LogLevel.ERROR
import io.github.aakira.napier.LogLevel.INFO
import io.github.aakira.napier.LogLevel.VERBOSE
import io.github.aakira.napier.LogLevel.WARNING
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import java.util.regex.Pattern

/**
 * Logging strategy:
 * Maintain two log files, one historical
 * Log roll when file size hits 1MB
 *
 * I/O operations are queued to happen on RxJava "Single Scheduler" queue
 */
class RxFileAntilog(private val defaultTag: String, logPath: String, logFilename: String) : io.github.aakira.napier.Antilog(), LogExporter {

    private val scheduler = Schedulers.single()

    private val logFile = LogFileManager(logPath, logFilename)
    private val logger = logFile.getLogger()

    override fun buildLog(): Single<String> {
        return Single.fromCallable {
            val log = logFile.combineLogs()
            Base64.encodeToString(log.readBytes(), Base64.DEFAULT)
        }.subscribeOn(scheduler)
    }

    private fun simpleTag(name: String): String {
        var cleanName = name
        // Removes trailing $<digits> groups: "app.ui.MainActivity$onCreate$1" becomes
        // "app.ui.MainActivity$onCreate", and the text after the last dot gives
        // "MainActivity$onCreate".
        val iterator = Pattern.compile("(\\${'$'}\\d+)+${'$'}").matcher(name)
        if (iterator.find()) {
            cleanName = iterator.replaceAll("")
        }
        val index = cleanName.lastIndexOf('.')
        // Sanitize class name for Android
        var tag = cleanName.substring(index + 1)
        // Tags over 23 characters are cut only on API levels below N. From N on, the full name is
        // kept.
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tag = tag.substring(0, 23)
        }
        return tag
    }

    private fun Throwable.stackTraceToString(): String {
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        this.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    override fun performLog(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
        // The caller tag is worked out here, on the logging thread, because callerTag reads the
        // current thread's stack, which inside the queued task would be the scheduler's.
        val safeTag = tag ?: callerTag(defaultTag)
        val fullMessage = when {
            message != null -> if (throwable != null) message + "\n" + throwable.stackTraceToString() else message
            throwable != null -> throwable.stackTraceToString()
            else -> return
        } ?: return

        writeToLogger(fullMessage, safeTag, this, priority)
    }

    private fun writeToLogger(fullMessage: String, debugTag: String, fileAntilog: RxFileAntilog, priority: LogLevel) {
        // Writes run one at a time, in call order, on the shared single scheduler, and performLog
        // returns without waiting for them.
        scheduler.scheduleDirect {
            val maxLogCharacterCount = 10000

            // A message over 10000 characters keeps only its first 10000, so a 12000-character
            // trace loses its last 2000.
            val trimmedMessage = if (fullMessage.length > maxLogCharacterCount) {
                // Dont flood the file with huge amounts of text
                fullMessage.take(maxLogCharacterCount)
            } else {
                fullMessage
            }

            // Locale.US keeps the format independent of the device locale, giving lines such as
            // "[MainActivity$onCreate] text".
            val logString = String.format(locale = Locale.US, "[%s] %s", debugTag, trimmedMessage)

            // Maps the level to its Android priority through this antilog's extension, then to an
            // SLF4J method. VERBOSE is written at debug level.
            when (with(fileAntilog) { priority.toAndroidPriority() }) {
                Log.DEBUG -> {
                    logger.debug(logString)
                }
                Log.INFO -> {
                    logger.info(logString)
                }
                Log.WARN -> {
                    logger.warn(logString)
                }
                Log.ERROR -> {
                    logger.error(logString)
                }
                Log.VERBOSE -> {
                    logger.debug(logString)
                }
            }
        }
    }

    private fun callerTag(tag: String): String {
        var newTag: String
        /** Stack trace lines to go back. */
        val stackTraceIndex = 10

        // Takes the frame at index 10 of the current thread's stack. The tag becomes the
        // simplified class name, a dollar sign and the method name. A shorter stack falls back to
        // the given tag.
        val ste = Thread.currentThread().stackTrace
        if (ste.size > stackTraceIndex) {
            val stackTraceElement = ste[stackTraceIndex]
            newTag = simpleTag(stackTraceElement.className)
            newTag += "$${stackTraceElement.methodName}"
        } else {
            newTag = tag
        }
        return newTag
    }

    private fun LogLevel.toAndroidPriority(): Int = when (this) {
        VERBOSE -> Log.VERBOSE
        DEBUG -> Log.DEBUG
        INFO -> Log.INFO
        WARNING -> Log.WARN
        ERROR -> Log.ERROR
        ASSERT -> Log.ASSERT
    }
}
