/*
 * Builds a LoginFlowPresenter that uses the router from the given fragment's Cicerone and the
 * supplied screen provider.
 */
package com.zenberel.delivery.client.login_ui

import app.ui.FragmentRouterResolver

class LoginFlowPresenterFactory : FragmentRouterResolver() {
    fun createPresenter(
        fragment: LoginFlowFragment,
        screenFactoryContract: FlowComponentProvider
    ): LoginFlowPresenter =
        LoginFlowPresenter(
            fragment.getCicerone().router,
            screenFactoryContract
        )
}
