/*
 * Formats signed minute counts as hours and zero-padded minutes, for Kotlin callers and for Java
 * callers through a static entry.
 */
package com.zenberel.utils

import java.util.Locale
import kotlin.math.abs

/**
 * A count of minutes as hours and minutes, e.g. 5 -> "0:05", 135 -> "2:15", -7 -> "-0:07".
 */
fun formatMinutes(minutes: Int): String {
    val sign = if (minutes < 0) "-" else ""
    val total = abs(minutes)
    // Locale.US keeps ASCII digits whatever the device locale, and hours never wrap at a day, so
    // 1500 gives "25:00".
    return String.format(Locale.US, "%s%d:%02d", sign, total / 60, total % 60)
}

/**
 * Java entry of [formatMinutes].
 */
object DurationFormatter {

    @JvmStatic
    fun format(minutes: Int): String = formatMinutes(minutes)
}
