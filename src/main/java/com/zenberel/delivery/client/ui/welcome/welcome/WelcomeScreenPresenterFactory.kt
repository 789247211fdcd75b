/*
 * Builds the welcome presenter from its three dependencies and returns it typed as the
 * WelcomePresenter interface, so callers do not depend on the concrete class.
 */
package com.zenberel.delivery.client.ui.welcome.welcome

import com.zenberel.delivery.client.model.initialization.Initializer
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.model.appconfig.AppConfigRepository

class WelcomeScreenPresenterFactory {

    /**
     * Создать экземпляр презентера
     */
    fun createPresenter(
        countryProvider: CountryProvider2,
        startupInitializationProvider: Initializer,
        appConfigProvider: AppConfigRepository,
    ): WelcomePresenter {
        // No caching; each call creates a new presenter.
        return WelcomeScreenPresenter(
            countryProvider,
            startupInitializationProvider,
            appConfigProvider,
        )
    }
}
