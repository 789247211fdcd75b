/*
 * Gives Moxy a new PasswordStepView$$State each time, to hold the view commands that
 * PasswordPresenter issues.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PasswordStepView$$State`()
    }
}
