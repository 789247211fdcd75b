/*
 * Gives Moxy a new AddressSelectionViewState each time it asks for this presenter's view state.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddressSelectionViewState()
    }
}
