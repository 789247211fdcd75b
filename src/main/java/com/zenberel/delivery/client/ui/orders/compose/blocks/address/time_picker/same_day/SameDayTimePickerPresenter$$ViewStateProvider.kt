/*
 * Gives Moxy a new SameDayTimePickerViewState on each getViewState call.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SameDayTimePickerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SameDayTimePickerViewState()
    }
}
