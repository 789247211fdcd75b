/*
 * Builds a TopUpBalanceFlowPresenter whose inner router comes from the given fragment's
 * getCicerone(), so the flow navigates with that fragment's router. The interactor, config
 * repository and auth provider are passed straight through, and each call returns a new presenter.
 */
package ru.mibetec.client.ui.top_up

import com.github.terrakok.cicerone.Router
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import app.ui.FragmentRouterResolver

class TopUpBalanceFlowPresenterFactory : FragmentRouterResolver() {
    fun createPresenter(
        fragment: TopUpBalanceFlowFragment,
        screenFactory: TopUpBalanceFlowInteractor,
        appConfigProvider: AppConfigRepository,
        authProvider: AuthProviderContract
    ): TopUpBalanceFlowPresenter {
        val presenter = TopUpBalanceFlowPresenter(
            innerRouter = fragment.getCicerone().router,
            screenFactory = screenFactory,
            appConfigProvider = appConfigProvider,
            authProvider = authProvider
        )
        return presenter
    }
}
