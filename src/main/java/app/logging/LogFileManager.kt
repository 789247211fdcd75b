/*
 * Configures Logback so that an SLF4J logger writes time-stamped lines to a file that rolls by
 * size, and joins the current and backup files into one for export. The init block builds and
 * starts the appender and its policies, then attaches the appender to the root logger. getLogger
 * returns a logger whose output reaches the file through that root appender, and combineLogs reads
 * the files the rolling policy leaves.
 */
package app.logging

import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.FileSize
import java.io.File
import okio.buffer
import okio.sink
import okio.source
import org.slf4j.Logger as Slf4jLogger
import org.slf4j.LoggerFactory

class LogFileManager(private val logPath: String, private val logFilename: String) {

    private val logger: Slf4jLogger

    /**
     * Logging strategy:
     * Maintain two log files, one historical
     * Log roll when file size hits 1MB
     */
    init {
        File(logPath).mkdirs()
        val logFile = File(logPath, logFilename)

        if (!logFile.exists()) {
            logFile.createNewFile()
        }

        // reset() clears the shared logger context's existing configuration, so each new instance
        // replaces any appenders set up earlier.
        val loggerContext = (LoggerFactory.getILoggerFactory() as LoggerContext).apply { reset() }

        val rollingFileAppender = RollingFileAppender<ILoggingEvent>().apply {
            isAppend = true
            context = loggerContext
            // With lazy set, the file is opened on the first write rather than when the appender
            // starts.
            setLazy(true)
            file = logPath + File.separator + logFilename
        }

        // Roll on size: maxFileSize
        val proxy = FileSize.valueOf("1MB")
        val triggeringPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>().apply {
            setMaxFileSize(proxy)
            this.context = loggerContext
            start()
        }

        // Keep 1 historical file
        val fileRollingPolicy = FixedWindowRollingPolicy().apply {
            this.context = loggerContext
            setParent(rollingFileAppender)
            fileNamePattern = logPath + File.separator + "backup.%i." + logFilename
            minIndex = 1
            // A window from 1 to 1 means each roll renames the current file to
            // backup.1.<logFilename>, replacing the previous backup, so at most two files exist.
            maxIndex = 1
            start()
        }

        rollingFileAppender.apply {
            this.triggeringPolicy = triggeringPolicy
            rollingPolicy = fileRollingPolicy

            encoder = PatternLayoutEncoder().apply {
                context = loggerContext
                pattern = "%d{HH:mm:ss.SSS} %msg%n"
                start()
            }
            start()
        }

        val classicLogger = LoggerFactory.getLogger("ROOT") as Logger

        classicLogger.addAppender(rollingFileAppender)
        // "LOG" has no appender of its own; its events reach the file through the root logger's
        // appender.
        logger = LoggerFactory.getLogger("LOG")
    }

    fun combineLogs(): File {
        val combinedLogPath = "combinedLog.txt"
        val combinedFile = File(logPath, combinedLogPath)
        // Deleting first keeps text from an earlier export out of this one.
        if (combinedFile.exists()) {
            combinedFile.delete()
        }
        combinedFile.createNewFile()

        val currentFile = combinedFile.sink()

        val combinedLog = currentFile.buffer()

        combinedLog.use {
            // The range 1..1 and the backup name built here match maxIndex and fileNamePattern
            // from init. The backup is written before the current file, so the combined text runs
            // oldest first.
            for (logRollingNumber in 1..1) {
                val rollingPrefix = "backup.%i.".replace("%i", "$logRollingNumber")
                val previousLogFile = File(logPath, rollingPrefix + logFilename)
                if (previousLogFile.exists()) {
                    val previousLogSource = previousLogFile.source().buffer()
                    combinedLog.writeAll(previousLogSource)
                }
            }

            val currentLogFile = File(logPath, logFilename)
            val currentLogSource = currentLogFile.source().buffer()
            combinedLog.writeAll(currentLogSource)
        }

        return combinedFile
    }

    fun getLogger(): Slf4jLogger {
        return logger
    }
}
