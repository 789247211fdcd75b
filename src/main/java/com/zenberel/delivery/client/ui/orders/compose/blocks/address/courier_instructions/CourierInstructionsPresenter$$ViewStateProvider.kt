/*
 * Every getViewState call builds a new CourierInstructionsViewState, so each call gets its own
 * command queue; the class stays open for subclasses.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
open class `CourierInstructionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CourierInstructionsViewState()
}
