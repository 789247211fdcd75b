package app.logging

import io.github.aakira.napier.LogLevel
import xe.c_2

//
// Debug
//

fun debug(tag: String? = null, message: () -> Any?) =
    c_2.a(tag = tag, message = message)

//
// Error
//

fun error(throwable: Throwable? = null, tag: String? = null, message: () -> Any?) =
    c_2.a(priority = LogLevel.ERROR, throwable = throwable, tag = tag, message = message)

//
// Info
//

fun info(tag: String? = null, message: () -> Any?) =
    c_2.a(priority = LogLevel.INFO, tag = tag, message = message)

/**
 * Same as info; both log at INFO priority.
 */
fun infoLog(tag: String? = null, message: () -> Any?) =
    c_2.a(priority = LogLevel.INFO, tag = tag, message = message)

//
// Verbose
//

fun verbose(tag: String? = null, message: () -> Any?) =
    c_2.a(priority = LogLevel.VERBOSE, tag = tag, message = message)
