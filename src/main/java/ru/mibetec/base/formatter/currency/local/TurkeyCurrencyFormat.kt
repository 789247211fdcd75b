/*
 * Lira format: dot grouping, comma decimals, and the symbol after the number with a space, so
 * 1234.5 formats as 1.234,50 ₺.
 */
package ru.mibetec.base.formatter.currency.local

import java.util.Locale

class TurkeyCurrencyFormat(locale: Locale) : CurrencyFormatUtils(locale) {

    override val currencySymbol: String = "₺"
    override val groupingSeparator = '.'
    override val decimalSeparator = ','

    override val pattern = "#,###.##"
    override val patternWithCurrency = "$pattern $currencySymbol"
}
