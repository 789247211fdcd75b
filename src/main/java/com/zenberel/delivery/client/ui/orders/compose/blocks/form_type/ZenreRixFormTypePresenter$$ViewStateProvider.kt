/*
 * Supplies a new ZenreRixFormTypeViewState each time Moxy asks this presenter's provider for a
 * view state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ZenreRixFormTypePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixFormTypeViewState()
    }
}
