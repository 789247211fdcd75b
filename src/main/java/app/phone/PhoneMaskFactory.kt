/*
 * Creates a country provider, which also becomes the static instance, and reads its mask.
 */
package app.phone

import ru.mibetec.base.model.country.Country

class PhoneMaskFactory {
    fun createProvider(country: Country): CountryProvider2 {
        return CountryPhoneMaskProvider(
            country
        )
    }

    fun resolveMask(provider: CountryProvider2) = provider.getFormat()
}
