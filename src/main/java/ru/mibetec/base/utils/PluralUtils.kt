/*
 * Picks among three values supplied by the caller, using the last one and the last two digits of
 * the count.
 */
package ru.mibetec.base.utils

import kotlin.math.abs

/**
 * Picks the word form for a count by the one / few / many rule of Slavic languages: 1, 21, 31 take
 * "one"; 2-4, 22-24 take "few"; 0, 5-20, 25-30 and the rest take "many".
 */
object PluralUtils {

    @JvmStatic
    fun <T> select(count: Int, one: T, few: T, many: T): T {
        val n = abs(count)
        val lastTwo = n % 100
        val last = n % 10
        return when {
            last == 1 && lastTwo != 11 -> one
            // The teens are excluded: 112 ends in 2 but its last two digits are 12, so it takes
            // the many form, as does 111.
            last in 2..4 && lastTwo !in 12..14 -> few
            else -> many
        }
    }
}
