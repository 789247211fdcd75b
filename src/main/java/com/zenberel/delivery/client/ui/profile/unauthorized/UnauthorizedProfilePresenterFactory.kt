/*
 * Creates the signed-out profile presenter. All four dependencies are passed straight to its
 * constructor, and the result is exposed only as UnauthorizedProfileMvpView.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized

import localization.StringProvider
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository

class UnauthorizedProfilePresenterFactory {
    fun createPresenter(
        appConfigProvider: AppConfigRepository,
        regionsProvider: RegionRepository,
        country: Country,
        strings: StringProvider
    ): UnauthorizedProfileMvpView {
        return UnauthorizedProfilePresenter(
            appConfigProvider,
            regionsProvider,
            country,
            strings
        )
    }
}
