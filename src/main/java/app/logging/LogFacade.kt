/*
 * Gives thin entry points over Napier's log function. Each method wraps the caller's lambda so
 * that it runs only when log invokes it, and turns its result into a String with toString, so a
 * null result becomes "null". debug passes no priority and relies on log's default.
 */
package app.logging

import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.log

object LogFacade {

//
// Debug
//

@JvmStatic
fun debug(tag: String? = null, message: () -> Any?) =
    log(tag = tag, message = { message().toString() })

//
// Error
//

@JvmStatic
fun error(throwable: Throwable? = null, tag: String? = null, message: () -> Any?) =
    log(priority = LogLevel.ERROR, throwable = throwable, tag = tag, message = { message().toString() })

//
// Info
//

@JvmStatic
fun info(tag: String? = null, message: () -> Any?) =
    log(priority = LogLevel.INFO, tag = tag, message = { message().toString() })

/**
 * Same priority and body as info.
 */
@JvmStatic
fun infoLog(tag: String? = null, message: () -> Any?) =
    log(priority = LogLevel.INFO, tag = tag, message = { message().toString() })

@JvmStatic
fun warning(tag: String? = null, message: () -> Any?) =
    log(priority = LogLevel.WARNING, tag = tag, message = { message().toString() })

//
// Verbose
//

@JvmStatic
fun verbose(tag: String? = null, message: () -> Any?) =
    log(priority = LogLevel.VERBOSE, tag = tag, message = { message().toString() })
}

/**
 * Top-level shortcuts that forward their arguments unchanged to LogFacade.error and
 * LogFacade.debug.
 */
fun logError(throwable: Throwable? = null, tag: String? = null, msg: () -> Any?) = LogFacade.error(throwable, tag, msg)

fun logDebug(tag: String? = null, msg: () -> Any?) = LogFacade.debug(tag, msg)
