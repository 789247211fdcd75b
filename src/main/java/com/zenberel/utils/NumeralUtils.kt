/*
 * Chooses the Russian word form for a minute count from its last two digits.
 */
package com.zenberel.utils

import kotlin.math.abs

/**
 * Russian numeral phrases for minute counts.
 */
object NumeralUtils {

    /**
     * A minute count in the genitive case, as after "в течение": 1 минуты, 2 минут, 21 минуты,
     * 11 минут, 5 минут.
     */
    @JvmStatic
    fun numeralToPhraseGenitive(minutes: Int): String {
        val n = abs(minutes)
        // Example: 21 ends in 1 but not in 11, so "минуты"; 111 ends in 11, so "минут"; -1 gives
        // "-1 минуты", because the sign is kept in the number.
        val word = if (n % 10 == 1 && n % 100 != 11) "минуты" else "минут"
        return "$minutes $word"
    }
}
