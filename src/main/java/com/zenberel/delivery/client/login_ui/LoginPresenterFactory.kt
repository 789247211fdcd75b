/*
 * Creates a LoginPresenter from a router and a string provider supplied by the caller, passing
 * both straight through.
 */
package com.zenberel.delivery.client.login_ui

import com.github.terrakok.cicerone.Router
import app.ui.FragmentRouterResolver
import localization.StringProvider

class LoginPresenterFactory : FragmentRouterResolver() {
    fun createPresenter(
        router: Router,
        strings: StringProvider
    ): LoginPresenter =
        LoginPresenter(
            router,
            strings
        )
}
