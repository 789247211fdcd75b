/*
 * Builds a LoginStorePresenter by passing the router, screen factory, string provider and auth
 * provider to its constructor unchanged and in the same order.
 */
package com.zenberel.delivery.client.login_ui.store

import localization.StringProvider
import com.github.terrakok.cicerone.Router
import ru.mibetec.client.model.auth.AuthProviderContract
import app.ui.FragmentRouterResolver

class LoginStorePresenterFactory : FragmentRouterResolver() {
    fun createPresenter(
        router: Router,
        screenFactoryContract: LoginStore,
        strings: StringProvider,
        authProvider: AuthProviderContract
    ): LoginStorePresenter {
        return LoginStorePresenter(router, screenFactoryContract, strings, authProvider)
    }
}
