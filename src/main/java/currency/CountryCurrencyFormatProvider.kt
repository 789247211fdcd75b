/*
 * Picks a currency format for one country once, at construction, and returns that same instance on
 * every call, so each provider is bound to one country for its whole life.
 */
package currency

import ru.mibetec.base.formatter.currency.local.BrazilCurrencyFormat
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils
import ru.mibetec.base.formatter.currency.local.DollarCurrencyFormat
import ru.mibetec.base.formatter.currency.local.IndiaCurrencyFormat
import ru.mibetec.base.formatter.currency.local.IndonesiaCurrencyFormat
import ru.mibetec.base.formatter.currency.local.TurkeyCurrencyFormat
import ru.mibetec.base.model.country.Country

/** The money format of the given country, in that country's locale; Mexico's peso uses "$". */
class CountryCurrencyFormatProvider(country: Country) : CurrencyFormatProvider {

    /**
     * This when has no else branch, so it must cover every Country value, and adding a value to
     * Country stops this compiling until a branch is added. Each format is built with the
     * country's systemLocale.
     */
    private val currencyFormatUtils: CurrencyFormatUtils = when (country) {
        Country.IN -> IndiaCurrencyFormat(country.systemLocale)
        Country.TR -> TurkeyCurrencyFormat(country.systemLocale)
        Country.BR -> BrazilCurrencyFormat(country.systemLocale)
        Country.MX -> DollarCurrencyFormat(country.systemLocale)
        Country.ID -> IndonesiaCurrencyFormat(country.systemLocale)
    }

    override fun getCurrencyFormatUtils(): CurrencyFormatUtils = currencyFormatUtils
}
