/*
 * Constructs a LoginPersonPresenter from five dependencies, passed in the order its constructor
 * takes them. createPresenter keeps no state of its own, so each call yields a separate presenter
 * that shares only the given collaborators.
 */
package com.zenberel.delivery.client.login_ui.person

import com.github.terrakok.cicerone.Router
import app.phone.BasePhoneMask
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.client.model.auth.AuthProviderContract

class LoginPersonPresenterFactory : FragmentRouterResolver() {
    fun createPresenter(
        router: Router,
        screenFactoryContract: ScreenFactoryContract,
        strings: StringProvider,
        authProvider: AuthProviderContract,
        phoneFormatUtils: BasePhoneMask
    ): LoginPersonPresenter =
        LoginPersonPresenter(
            router,
            screenFactoryContract,
            strings,
            authProvider,
            phoneFormatUtils
        )
}
