/*
 * Real format: dot grouping, comma decimals, and the symbol plus a space before the number, so
 * 1234.5 formats as R$ 1.234,50.
 */
package ru.mibetec.base.formatter.currency.local

import java.util.Locale

class BrazilCurrencyFormat(locale: Locale) : CurrencyFormatUtils(locale) {

    override val currencySymbol: String = "R$"
    override val groupingSeparator = '.'
    override val decimalSeparator = ','

    override val pattern = "#,###.##"
    override val patternWithCurrency = "$currencySymbol $pattern"
}
