package com.zenberel.delivery.client.login_ui

import n5.m_2
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

class LoginFlowPresenter(
    innerRouter: m_2,
    private val screenFactoryContract: FlowComponentProvider
) : BaseMoxyFlowPresenter<Any>(innerRouter) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only on first attach, so rotating does not push the first screen again.
        router.g(screenFactoryContract.getFlowComponent())
    }
}
