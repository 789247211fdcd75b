/*
 * Checks BrazilCurrencyFormat for pt-BR. A whole amount prints with dot grouping and no decimals.
 * Any other amount gets two decimals after a comma, with extra digits cut rather than rounded, so
 * 10.129 gives 10,12.
 */
package ru.mibetec.base.formatter.currency.local

import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyFormatUtilsTest {

    private val brazil = BrazilCurrencyFormat(Locale("pt", "BR"))

    @Test
    fun wholeAmountHasNoFractionAndFractionIsCutNotRounded() {
        assertEquals("R$ 1.500", brazil.formatAmount(BigDecimal("1500.00")))
        assertEquals("R$ 10,12", brazil.formatAmount(BigDecimal("10.129")))
        assertEquals("R$ 10,50", brazil.formatAmount(BigDecimal("10.5")))
        // For the text watcher a single typed decimal stays single: 1234.5 gives 1.234,5.
        assertEquals("1.234,5", brazil.formatForTextWatcher(BigDecimal("1234.5")).removePrefix("R$ "))
    }
}
