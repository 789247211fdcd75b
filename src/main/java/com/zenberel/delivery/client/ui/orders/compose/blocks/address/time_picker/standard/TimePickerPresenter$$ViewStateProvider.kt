/*
 * Hands Moxy a new TimePickerViewState each time it asks for the view state of
 * TimePickerPresenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TimePickerPresenter$$ViewStateProvider`: ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return TimePickerViewState()
	}
}
