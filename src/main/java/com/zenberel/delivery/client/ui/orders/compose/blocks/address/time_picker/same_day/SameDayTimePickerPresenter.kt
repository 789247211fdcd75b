/*
 * Drives a same-day delivery time picker: it builds 15 dates from the start of the
 * getAllDeliveryIntervals result, selects one, then loads and selects that date's time intervals
 * and reports each chosen interval to the listener. Selection state lives in fields seeded from
 * the fragment parameters, and each change ends in updateSummary, which sets the confirm text and
 * button. Calls run onFirstViewAttach, loadAvailableDates, selectDate, loadIntervals,
 * selectInterval; the view's scroll and pick callbacks re-enter at selectDate or selectInterval. A
 * new interval request disposes the previous one, so at most one is in flight.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalApi
import io.reactivex.disposables.Disposable
import localization.StringProvider
import org.joda.time.LocalDate
import app.resources.StringResIds
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import schedulers.SchedulerProvider
import time.Clock

class SameDayTimePickerPresenter(
    private val formType: OrderFormType,
    private val defaultParameters: SameDayTimePickerFragment.Parameters,
    private val listener: SameDayTimePickerFragment.Listener,
    private val deliveryIntervalProvider: DeliveryIntervalApi,
    private val dateFormatter: DateFormatter2,
    private val clock: Clock,
    private val strings: StringProvider
) : BaseMvpPresenter<SameDayTimePickerView>() {

    /**
     * Empty until the first date load succeeds; onDateSelected indexes into it, so it must only be
     * called once dates are shown.
     */
    private var availableDates: List<LocalDate> = listOf()
    private var intervals: List<SameDayDeliveryInterval> = listOf()
    /**
     * Set by confirm, picker open and interaction end; only onConfirmClicked acts on the first
     * change.
     */
    private var userPicked = false
    /**
     * Taken from the default interval's start when one is given, else today from the clock; an
     * interval starting 18:00 on some day seeds that day.
     */
    private var selectedDate: LocalDate = defaultParameters.defaultDeliverInterval?.start?.toLocalDate() ?: clock.today()
    private var selectedInterval: SameDayDeliveryInterval? = defaultParameters.defaultDeliverInterval
    /**
     * Seeded from the parameters' error; whenever it is non-blank it is shown as the error under
     * the intervals.
     */
    private var comment: String? = defaultParameters.error
    /**
     * Held apart from the other disposables so a newer date can cancel a request still running.
     */
    private var intervalsSubscription: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The title's number is addressPosition + 1, so position 0 shows as 1.
        showIntervalLimitHint()
        loadAvailableDates()
    }

    private fun loadAvailableDates() {
        deliveryIntervalProvider
            .getAllDeliveryIntervals()
            .observeOn(SchedulerProvider.mainThread())
            .compose(
                DelayedProgressSingleTransformer(
                    { viewState.showIntervalsLoading() },
                    { viewState.hideIntervalsLoading() }
                )
            )
            .subscribe(
                { res ->
                    val baseDate = res.start.toLocalDate()
                    // 0..14 is inclusive, giving 15 dates: a base day D yields D through D+14.
                    availableDates = (0..14).map { baseDate.plusDays(it) }
                    viewState.showDates(availableDates
                        .map { DateListItem(
                            it,
                            dateFormatter.formatDate(
                                DateFormatter.Format.DATE_SHORTEST_SMART,
                                it,
                            )
                        ) })
                    // Keeps the preselected date when it is in range, else falls back to the base
                    // date; either way selectDate also starts the interval load.
                    if (availableDates.contains(selectedDate)) {
                        selectDate(selectedDate)
                    } else {
                        selectDate(baseDate)
                    }
                },
                { viewState.showError(strings.getString(StringResIds.timePickerLoadingError)) }
            )
            .let { addDisposable(it) }
    }

    private fun loadIntervals(date: LocalDate) {
        // Disposing first stops a late result for an earlier date from overwriting the intervals
        // of the one now selected.
        intervalsSubscription?.dispose()
        intervalsSubscription = deliveryIntervalProvider
            .getDeliveryIntervalsForDate(date)
            .observeOn(SchedulerProvider.mainThread())
            .compose(
                DelayedProgressSingleTransformer(
                    {
                        // This start callback clears the old intervals from state and view, so
                        // none from the previous date can be picked while loading.
                        intervals = listOf()
                        viewState.showIntervals(listOf())
                        viewState.showDatesLoading()
                    },
                    { viewState.hideDatesLoading() }
                )
            )
            .subscribe(
                { res ->
                    intervals = res
                    viewState.showIntervals(
                        res.map {
                            val start = dateFormatter.formatTime(it.start.toLocalTime())
                            val end = dateFormatter.formatTime(it.end.toLocalTime())
                            // Label joins the two formatted times, for example "10:00 — 12:00".
                            IntervalListItem(it, "$start — $end")
                        }
                    )
                    // Keep the previously chosen time range if the new date offers it
                    val defaultTarget = res
                        .firstOrNull {
                            // Only times of day are compared because the dates differ: 14:00–16:00
                            // on the old date matches 14:00–16:00 on the new one. With no selected
                            // interval nothing matches and the first interval is taken.
                            it.start.toLocalTime() == selectedInterval?.start?.toLocalTime()
                                    && it.end.toLocalTime() == selectedInterval?.end?.toLocalTime()
                        }
                    // An empty result passes null, which clears the selection and disables
                    // confirm.
                    selectInterval(
                        defaultTarget ?: res.firstOrNull()
                    )
                },
                {
                    // Clearing intervals makes updateSummary disable confirm; the loading error
                    // then replaces any comment shown.
                    intervals = listOf()
                    viewState.showIntervals(listOf())
                    updateSummary()
                    viewState.showError(strings.getString(StringResIds.timePickerLoadingError))
                }
            )
        intervalsSubscription?.let { addDisposable(it) }
    }

    private fun selectDate(date: LocalDate, shouldScroll: Boolean = true) {
        selectedDate = date
        // False when the change came from the view's own scrolling, so the list is not scrolled
        // again.
        if (shouldScroll) {
            viewState.scrollToDate(availableDates.indexOf(selectedDate))
        }
        // The summary updates with the new date at once, before that date's intervals arrive.
        updateSummary()
        loadIntervals(selectedDate)
    }

    private fun selectInterval(interval: SameDayDeliveryInterval?, shouldScroll: Boolean = true) {
        selectedInterval = interval
        // A null interval is not reported; only real intervals reach the listener with the address
        // position.
        if (interval != null) {
            if (shouldScroll) {
                viewState.scrollToInterval(intervals.indexOf(interval))
            }
            listener.onIntervalSelected(interval, defaultParameters.addressPosition)
        }

        // The comment replaces any earlier error, such as a loading error, on every selection.
        if (comment.isNullOrBlank()) {
            viewState.hideError()
        } else {
            viewState.showError(comment!!)
        }
        updateSummary()
    }

    private fun showIntervalLimitHint() {
        viewState.setTitles(
            title = strings.formatNamed(
                StringResIds.timePickerTitle,
                mapOf("number" to (defaultParameters.addressPosition + 1).toString())
            ),
            dateTitle = strings.getString(StringResIds.timePickerSubtitle),
            intervalTitle = strings.getString(StringResIds.timePickerErrorTitle)
        )
    }

    private fun updateSummary() {
        val interval = selectedInterval
        // Confirm needs both loaded intervals and a selection; otherwise the text is empty and the
        // button disabled.
        if (intervals.isEmpty() || interval == null) {
            viewState.setConfirmText("")
            viewState.setConfirmEnabled(false)
        } else {
            // Fills the date, from and to placeholders from the selected date and interval times.
            viewState.setConfirmText(
                strings.formatNamed(
                    StringResIds.timePickerSummary,
                    mapOf(
                        "date" to dateFormatter.formatDate(
                            DateFormatter.Format.DATE_SHORTEST_SMART,
                            selectedDate,
                        ),
                        "from" to dateFormatter.formatTime(interval.start.toLocalTime()),
                        "to" to dateFormatter.formatTime(interval.end.toLocalTime())
                    )
                )
            )
            viewState.setConfirmEnabled(true)
        }
    }

    fun onConfirmClicked() {
        // listener.onDateSelected fires only on the first confirm, and never if the picker was
        // opened or interaction ended first, since those also set userPicked.
        if (!userPicked) {
            userPicked = true
            listener.onDateSelected(defaultParameters.addressPosition)
        }
        viewState.closeBottomPanel(true)
    }

    fun onPickerOpened() {
        if (!userPicked) {
            userPicked = true
        }
        viewState.closeBottomPanel(true)
    }

    fun onDateSelected(dateIndex: Int) {
        // dateIndex must lie within the 15 loaded dates or the lookup throws.
        val newDate = availableDates[dateIndex]
        // Re-selecting the same date is ignored so repeated scroll events do not reload intervals.
        if (newDate != selectedDate) {
            selectDate(newDate, false)
        }
    }

    fun onDatePicked(date: LocalDate) {
        if (date != selectedDate) {
            selectDate(date)
        }
    }

    fun onIntervalSelected(intervalIndex: Int) {
        // intervalIndex must lie within the loaded intervals or the lookup throws.
        val newInterval = intervals[intervalIndex]
        if (newInterval != selectedInterval) {
            selectInterval(newInterval, false)
        }
    }

    fun onIntervalPicked(interval: SameDayDeliveryInterval) {
        if (interval != selectedInterval) {
            selectInterval(interval)
        }
    }

    fun onCommentChanged(newComment: String?) {
        comment = newComment
        // The comment is always stored but only shown while intervals exist; otherwise it appears
        // at the next interval selection.
        if (intervals.isNotEmpty()) {
            if (comment.isNullOrBlank()) {
                viewState.hideError()
            } else {
                viewState.showError(comment!!)
            }
        }
    }

    fun showLoading() {
        viewState.closeBottomPanel(true)
    }

    fun onInteractionEnded() {
        if (!userPicked) {
            userPicked = true
        }
        // Unlike confirm, picker open and showLoading, this closes the panel with false.
        viewState.closeBottomPanel(false)
    }
}
