/*
 * Gives Moxy a new `PhoneView$$State` each time it asks for the view state of PhonePresenter.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhoneView$$State`()
    }
}
