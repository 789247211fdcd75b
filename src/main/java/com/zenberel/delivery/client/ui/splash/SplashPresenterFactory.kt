/*
 * Builds a SplashPresenter from injected dependencies, taking pathToProceed from the encoded path
 * of the activity's launch intent data URI. It is null when the intent has no data, as with
 * SplashActivity.createIntent.
 */
package com.zenberel.delivery.client.ui.splash

import com.zenberel.delivery.client.model.initialization.Initializer
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import ru.mibetec.model.attribution.AttributionProvider2

class SplashPresenterFactory() {
    fun createPresenter(
        activity: SplashActivity,
        startupInitializationProvider: Initializer,
        countryProvider: CountryProvider2,
        attributionProvider: AttributionProvider2,
        chat: ChatDeepLinkHandler
    ): SplashPresenter = SplashPresenter(
        startupInitializationProvider,
        countryProvider,
        attributionProvider,
        chat,
        pathToProceed = activity.intent?.data?.encodedPath
    )
}
