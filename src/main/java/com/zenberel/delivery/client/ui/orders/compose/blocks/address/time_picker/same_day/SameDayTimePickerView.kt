/*
 * Commands the presenter sends to the same-day picker: the date and interval lists with their
 * loading indicators, scroll positions, titles, confirm button text and state, error text, and
 * closing the bottom panel with an expanded flag.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import moxy.MvpView

/** The view of this block that the presenter drives. */
interface SameDayTimePickerView : MvpView {
    fun showDates(dates: List<DateListItem>)
    fun showIntervals(intervals: List<IntervalListItem>)
    fun showError(errorText: String)
    fun setConfirmText(text: String)
    fun setConfirmEnabled(enabled: Boolean)
    fun scrollToDate(position: Int)
    fun scrollToInterval(position: Int)
    fun setTitles(title: String, dateTitle: String, intervalTitle: String)
    fun showDatesLoading()
    fun hideDatesLoading()
    fun showIntervalsLoading()
    fun hideIntervalsLoading()
    fun closeBottomPanel(expanded: Boolean)
    fun hideError()
}
