/*
 * Builds the select-country presenter from the injected services. From the fragment it reads only
 * the flag that says whether a chosen country is returned to the caller instead of applied to the
 * app.
 */
package com.zenberel.delivery.client.ui.select_country

import cache.CacheManager
import localization.StringProvider
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.push_token.PushTokenManager

class PresenterFactory {
    fun createPresenter(
        countryProvider: CountryProvider2,
        fragment: SelectCountryFragment,
        strings: StringProvider,
        pushTokenProvider: PushTokenManager,
        cacheManager: CacheManager
    ): SelectCountryPresenterContract {
        return SelectCountryPresenter(
            countryProvider = countryProvider,
            shouldReturnSelectedCountry = fragment.shouldReturnSelectedCountry,
            strings = strings,
            pushTokenProvider = pushTokenProvider,
            cacheManager = cacheManager
        )
    }
}
