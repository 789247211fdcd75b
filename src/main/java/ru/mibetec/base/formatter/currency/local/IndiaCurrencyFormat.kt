/*
 * Rupee format: comma grouping, dot decimals, and the symbol plus a space first; the pattern still
 * yields two fraction digits (15 - 1 - 12).
 */
package ru.mibetec.base.formatter.currency.local

import java.util.Locale

class IndiaCurrencyFormat(locale: Locale) : CurrencyFormatUtils(locale) {

    override val currencySymbol: String = "₹"
    override val groupingSeparator = ','
    override val decimalSeparator = '.'

    override val pattern = "##,##,##,###.##"
    override val patternWithCurrency = "$currencySymbol $pattern"
}
