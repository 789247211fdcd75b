/*
 * Builds the flow presenter from the fragment's own Cicerone router, its phone argument and its
 * stored callback. Because the onComplete getter uses !!, this must run only after newInstance has
 * set the callback.
 */
package com.zenberel.delivery.client.login_ui.restore.person

import ru.mibetec.client.model.auth.AuthProviderContract
import app.ui.FragmentRouterResolver

class RestorePersonPasswordFlowPresenterBinder : FragmentRouterResolver() {

    fun createPresenter(
        fragment: RestorePersonPasswordFlowFragment,
        screenFactory: RestorePersonFlow,
        authProvider: AuthProviderContract
    ) = RestorePersonPasswordFlowPresenter(
        fragment.getCicerone().router,
        fragment.phone,
        screenFactory,
        fragment.onComplete,
        authProvider
    )
}
