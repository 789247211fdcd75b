/*
 * Starts the login flow by making the FlowComponentProvider's screen the router's root.
 */
package com.zenberel.delivery.client.login_ui

import moxy.MvpView
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class LoginFlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: FlowComponentProvider
) : BaseMoxyFlowPresenter<MvpView>(innerRouter) {

    /**
     * Moxy calls this once per presenter lifetime, so the root is not reset when the view is
     * recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        router.newRootScreen(screenFactoryContract.getFlowComponent())
    }
}
