/*
 * Supplies Moxy with a new RegistrationFlowViewState each time the presenter's view state is
 * requested.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `RegistrationFlowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return RegistrationFlowViewState()
    }
}
