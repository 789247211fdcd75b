/*
 * Moxy asks this provider for the view state of PhoneConfirmationPresenter. Each call builds a new
 * PhoneConfirmationView$$State with no commands queued.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to reattached views.
 */
class `PhoneConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PhoneConfirmationView$$State`()
    }
}
