/*
 * Gives Moxy a new NameViewState each time a view state for the name presenter is requested.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NamePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = NameViewState()
}
