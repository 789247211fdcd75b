/*
 * Commands the presenter sends to the standard time picker: three wheels of entries (dates, start
 * times, end times) with their selected positions, the confirm button, the title, subtitle and
 * summary texts, panel expansion, errors and a vibration.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModel
import moxy.MvpView

/** The view of this block that the presenter drives. */
interface TimePickerView : MvpView {
    fun setConfirmEnabled(isEnabled: Boolean)
    fun setConfirmText(text: String)
    fun setItems(dates: List<DateViewModel>?, startTimes: List<DateViewModel>?, endTimes: List<DateViewModel>?)
    fun setSelectedPositions(dateSelectedPosition: Int?, startSelectedPosition: Int?, finishSelectedPosition: Int?)
    fun setTitle(title: String)
    fun setPanelExpanded(isExpanded: Boolean)
    fun setDateText(text: String)
    fun setTimeRangeText(text: String)
    fun setSubtitle(text: String)
    fun hideError()
    fun showError(errorText: String)
    fun vibrate()
}
