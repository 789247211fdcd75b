/*
 * Builds a CountryProvider over the country_model section of a JsonStorage2 and reads the current
 * country from any CountryProvider2.
 */
package ru.mibetec.base.model.country

import com.talledor.base.jsonstorage.JsonStorage2

class CountryFactory {

    fun createCountryProvider(storage: JsonStorage2): CountryProvider2 {
        return CountryProvider(storage.getSection("country_model"))
    }

    fun getCurrentCountry(countryProvider: CountryProvider2) = countryProvider.currentCountry

}
