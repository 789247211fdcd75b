/*
 * Decides where the app goes after launch. Global builds whose selected country lacks the global
 * app go straight to welcome. Otherwise it waits at least 1.5 s, plus startup initialization when
 * a country is selected, before calling navigateNext. navigateNext sends a chat deep-link path to
 * the view, or else opens the main screen. It asks for order creation only in non-global builds
 * with an "assignment" or "point_execution" campaign.
 */
package com.zenberel.delivery.client.ui.splash

import app.AppDependencies
import com.zenberel.delivery.client.model.initialization.Initializer
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import ru.mibetec.model.attribution.AttributionProvider2

class SplashPresenter(
    private val startupInitializationProvider: Initializer,
    private val countryProvider: CountryProvider2,
    private val attributionProvider: AttributionProvider2,
    private val chat: ChatDeepLinkHandler,
    private val pathToProceed: String?
) : BaseMoxyPresenter<SplashView>() {

    // region Lifecycle
    override fun onFirstViewAttach() {
        // `!= true` sends both a null country and a false flag to welcome.
        if (AppDependencies.isGlobal() && countryProvider.selectedCountry?.isGlobalAppAvailable != true) {
            viewState.proceedToWelcome()
            return
        }

        // mergeArray finishes when both the timer and initialization finish, so the wait is 1.5 s
        // at minimum. The timeout caps it at 10 s, and onErrorComplete turns a timeout or
        // initialization error into completion, so navigation still happens.
        if (countryProvider.selectedCountry != null) {
            // Combines the minimal splash delay with startup initialization
            Completable.mergeArray(
                Completable.timer(1500, TimeUnit.MILLISECONDS),
                startupInitializationProvider.initialize()
            )
                .timeout(10000, TimeUnit.MILLISECONDS)
                .onErrorComplete()
                .subscribe { navigateNext() }
                .addUntilDestroy()
        } else {
            // Without a current country only the minimal splash delay is awaited
            Completable.timer(1500, TimeUnit.MILLISECONDS)
                .subscribe { navigateNext() }
        }

        // Runs right after the wait is scheduled, before any navigation callback fires.
        chat.setMessageVisibility(false)
    }
    // endregion Lifecycle

    // region Navigation
    private fun navigateNext() {
        if (chat.isChatDeepLink(pathToProceed)) {
            pathToProceed?.let { viewState.handleChatDeepLink(it) }
        } else {
            val shouldOpenCreateOrder = !AppDependencies.isGlobal() && (
                attributionProvider.currentAttribution?.campaign == "assignment"
                    || attributionProvider.currentAttribution?.campaign == "point_execution"
                )
            viewState.proceedToMain(shouldOpenCreateOrder)
        }
    }
    // endregion Navigation

    companion object
}
