/*
 * Formats amounts as currency text from a subclass-supplied pattern, symbol and separators. Every
 * DecimalFormat here is built lazily from those values with FLOOR rounding. The public methods
 * choose a whole-number formatter or a fraction-padded one based on isWhole, with or without the
 * currency symbol.
 */
package ru.mibetec.base.formatter.currency.local

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.utils.isWhole

abstract class CurrencyFormatUtils(val locale: Locale) {
    abstract val currencySymbol: String
    abstract val groupingSeparator: Char
    abstract val decimalSeparator: Char
    val minimumFractionDigits: Int
        get() = maxDecimalPlaces

    protected abstract val pattern: String
    protected abstract val patternWithCurrency: String
    /**
     * Counts the pattern characters after the last dot, e.g. 8 - 1 - 5 = 2 for #,###.##. It is
     * lazy because subclass overrides are not yet initialized while this base constructor runs.
     */
    private val maxDecimalPlaces: Int by lazy {
        if (pattern.contains('.'))
            pattern.length - 1 - pattern.indexOfLast { it == '.' }
        else
            0
    }

    /**
     * Starts from the locale's symbols, then overrides both separators with the subclass values.
     */
    private val formatSymbols: DecimalFormatSymbols by lazy {
        DecimalFormatSymbols(locale).apply {
            decimalSeparator = this@CurrencyFormatUtils.decimalSeparator
            groupingSeparator = this@CurrencyFormatUtils.groupingSeparator
        }
    }

    /**
     * FLOOR rounds toward negative infinity, so 1.239 shows as 1.23 and -1.231 shows as -1.24.
     */
    private val roundingMode = RoundingMode.FLOOR

    private val formatter: DecimalFormat by lazy {
        DecimalFormat(pattern, formatSymbols).apply {
            // Pads the fraction to the pattern's decimal count, so 5.5 becomes 5.50.
            minimumFractionDigits = this@CurrencyFormatUtils.minimumFractionDigits
            roundingMode = this@CurrencyFormatUtils.roundingMode
        }
    }

    private val formatterWhole: DecimalFormat by lazy {
        DecimalFormat(pattern, formatSymbols).apply {
            // Drops every fraction digit; with FLOOR, 7.9 would print as 7.
            maximumFractionDigits = 0
            roundingMode = this@CurrencyFormatUtils.roundingMode
        }
    }

    private val formatterWithCurrency: DecimalFormat by lazy {
        DecimalFormat(patternWithCurrency, formatSymbols).apply {
            minimumFractionDigits = this@CurrencyFormatUtils.minimumFractionDigits
            roundingMode = this@CurrencyFormatUtils.roundingMode
        }
    }

    private val formatterWholeWithCurrency: DecimalFormat by lazy {
        DecimalFormat(patternWithCurrency, formatSymbols).apply {
            maximumFractionDigits = 0
            roundingMode = this@CurrencyFormatUtils.roundingMode
        }
    }

    /**
     * Keeps the pattern's optional fraction digits, so 12.50 prints as $12.5 for dollars and
     * trailing zeros never appear.
     */
    private val formatterForTextWatcher: DecimalFormat by lazy {
        DecimalFormat(patternWithCurrency, formatSymbols).apply {
            roundingMode = RoundingMode.FLOOR
        }
    }

    /**
     * Возвращает отформатированную строку с десятичной частью и разделителями только если это дробное число
     */
    fun formatString(value: String): String = formatAmount(value.toBigDecimal())

    /**
     * A value for which isWhole holds prints with no fraction, e.g. $1,234; any other value goes
     * through the padded formatter, e.g. $1,234.50.
     */
    fun formatAmount(value: BigDecimal): String = if (value.isWhole)
        formatterWholeWithCurrency.format(value) else formatterWithCurrency.format(value)

    /**
     * Relies on Money.toString giving text that toBigDecimal can parse; otherwise formatString
     * throws NumberFormatException.
     */
    fun formatMoney(money: Money): String = formatString(money.toString())

    /**
     * Форматер подходящий для использования в TextWatcher
     */
    fun formatForTextWatcher(value: BigDecimal): String = formatterForTextWatcher.format(value)

    /**
     * Возвращает отформатированную строку с целой частью и разделителями
     */
    fun formatWhole(value: BigDecimal): String = if (value.isWhole)
        /**
         * Makes the same choice as formatAmount, but without the currency symbol.
         */
        formatterWhole.format(value) else formatter.format(value)
}
