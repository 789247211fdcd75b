/*
 * Dollar format: comma grouping, dot decimals, and the symbol directly before the number, so
 * 1234.5 formats as $1,234.50.
 */
package ru.mibetec.base.formatter.currency.local

import java.util.Locale

class DollarCurrencyFormat(locale: Locale) : CurrencyFormatUtils(locale) {

    override val currencySymbol: String = "$"
    override val groupingSeparator = ','
    override val decimalSeparator = '.'

    override val pattern = "#,###.##"
    override val patternWithCurrency = "$currencySymbol$pattern"
}
