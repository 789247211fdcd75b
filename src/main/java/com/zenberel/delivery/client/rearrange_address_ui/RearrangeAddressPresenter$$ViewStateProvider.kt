/*
 * Each call returns a new RearrangeAddressViewState; the class is open, so a subclass can override
 * getViewState to supply another.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
open class `RearrangeAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RearrangeAddressViewState()
    }
}
