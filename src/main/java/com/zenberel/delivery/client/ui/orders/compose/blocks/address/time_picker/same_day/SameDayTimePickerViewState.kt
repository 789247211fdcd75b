/*
 * The presenter calls these methods instead of the view. Each one wraps its arguments in a
 * command, puts it in the command queue, and then runs it on every attached view. The queue keeps
 * the dates, intervals, titles, loading flags, confirm button and error for replay when a view
 * attaches again. Under AddToEndSingleStrategy a new command replaces any queued command with the
 * same tag and moves to the end. Under OneExecutionStateStrategy a command leaves the queue once
 * it has run.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Keeps the latest call of each command and replays it to a view that attaches later; one-shot
 * commands (navigation, dialogs, scrolling, vibration) are delivered once.
 */
class SameDayTimePickerViewState : MvpViewState<SameDayTimePickerView>(), SameDayTimePickerView {

    /**
     * The tag "showDates" is what AddToEndSingleStrategy matches on, so each new list replaces the
     * queued one rather than piling up. A replay passes the list exactly as it was captured here.
     */
    private inner class ShowDatesCommand(val dates: List<DateListItem>) : ViewCommand<SameDayTimePickerView>("showDates", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.showDates(dates)
    }

    /**
     * beforeApply must come before the view check, because that is what stores the command for a
     * view that attaches later. With no view attached the method returns before afterApply, so the
     * command waits in the queue and runs on the next attach.
     */
    override fun showDates(dates: List<DateListItem>) {
        val command = ShowDatesCommand(dates)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showDates(dates)
        // afterApply lets the strategy decide whether the command stays after it has reached the
        // views. AddToEndSingleStrategy keeps it for replay, and OneExecutionStateStrategy drops
        // it.
        viewCommands.afterApply(command)
    }

    private inner class ShowIntervalsCommand(val intervals: List<IntervalListItem>) : ViewCommand<SameDayTimePickerView>("showIntervals", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.showIntervals(intervals)
    }

    override fun showIntervals(intervals: List<IntervalListItem>) {
        val command = ShowIntervalsCommand(intervals)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showIntervals(intervals)
        viewCommands.afterApply(command)
    }

    private inner class ShowErrorCommand(val errorText: String) : ViewCommand<SameDayTimePickerView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.showError(errorText)
    }

    /**
     * The error text is replayed until a later showError replaces it. A hideError does not remove
     * it from the queue, because the two methods use different tags.
     */
    override fun showError(errorText: String) {
        val command = ShowErrorCommand(errorText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(errorText)
        viewCommands.afterApply(command)
    }

    private inner class SetConfirmTextCommand(val text: String) : ViewCommand<SameDayTimePickerView>("setConfirmText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.setConfirmText(text)
    }

    override fun setConfirmText(text: String) {
        val command = SetConfirmTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setConfirmText(text)
        viewCommands.afterApply(command)
    }

    private inner class SetConfirmEnabledCommand(val enabled: Boolean) : ViewCommand<SameDayTimePickerView>("setConfirmEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.setConfirmEnabled(enabled)
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        val command = SetConfirmEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setConfirmEnabled(enabled)
        viewCommands.afterApply(command)
    }

    /**
     * Scrolling is one-shot. If no view is attached, the command waits, runs when a view attaches,
     * and then leaves the queue, so a later reattach does not jump the list again.
     */
    private inner class ScrollToDateCommand(val position: Int) : ViewCommand<SameDayTimePickerView>("scrollToDate", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.scrollToDate(position)
    }

    override fun scrollToDate(position: Int) {
        val command = ScrollToDateCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.scrollToDate(position)
        viewCommands.afterApply(command)
    }

    private inner class ScrollToIntervalCommand(val position: Int) : ViewCommand<SameDayTimePickerView>("scrollToInterval", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.scrollToInterval(position)
    }

    override fun scrollToInterval(position: Int) {
        val command = ScrollToIntervalCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.scrollToInterval(position)
        viewCommands.afterApply(command)
    }

    /**
     * All three titles travel in one command, so a replay always restores them together from the
     * same call.
     */
    private inner class SetTitlesCommand(val title: String, val dateTitle: String, val intervalTitle: String) : ViewCommand<SameDayTimePickerView>("setTitles", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.setTitles(title, dateTitle, intervalTitle)
    }

    override fun setTitles(title: String, dateTitle: String, intervalTitle: String) {
        val command = SetTitlesCommand(title, dateTitle, intervalTitle)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setTitles(title, dateTitle, intervalTitle)
        viewCommands.afterApply(command)
    }

    /**
     * showDatesLoading and hideDatesLoading use separate tags, so both can stay queued. Calls of
     * show, hide, show leave the queue as hide then show, so a reattached view ends up in the
     * loading state. Calls of show then hide leave it hidden.
     */
    private inner class ShowDatesLoadingCommand() : ViewCommand<SameDayTimePickerView>("showDatesLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.showDatesLoading()
    }

    override fun showDatesLoading() {
        val command = ShowDatesLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showDatesLoading()
        viewCommands.afterApply(command)
    }

    private inner class HideDatesLoadingCommand() : ViewCommand<SameDayTimePickerView>("hideDatesLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.hideDatesLoading()
    }

    override fun hideDatesLoading() {
        val command = HideDatesLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideDatesLoading()
        viewCommands.afterApply(command)
    }

    private inner class ShowIntervalsLoadingCommand() : ViewCommand<SameDayTimePickerView>("showIntervalsLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.showIntervalsLoading()
    }

    override fun showIntervalsLoading() {
        val command = ShowIntervalsLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showIntervalsLoading()
        viewCommands.afterApply(command)
    }

    private inner class HideIntervalsLoadingCommand() : ViewCommand<SameDayTimePickerView>("hideIntervalsLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.hideIntervalsLoading()
    }

    override fun hideIntervalsLoading() {
        val command = HideIntervalsLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideIntervalsLoading()
        viewCommands.afterApply(command)
    }

    /**
     * The panel close is one-shot like the scrolls. It runs once with the captured expanded flag
     * and is never replayed to a view that attaches afterwards.
     */
    private inner class CloseBottomPanelCommand(val expanded: Boolean) : ViewCommand<SameDayTimePickerView>("closeBottomPanel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.closeBottomPanel(expanded)
    }

    override fun closeBottomPanel(expanded: Boolean) {
        val command = CloseBottomPanelCommand(expanded)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.closeBottomPanel(expanded)
        viewCommands.afterApply(command)
    }

    /**
     * hideError and showError keep separate queue entries, and a replay runs them in the order of
     * their latest calls. For example, showError("a"), hideError(), showError("b") leaves
     * hideError followed by showError("b"), so a new view ends up showing "b".
     */
    private inner class HideErrorCommand() : ViewCommand<SameDayTimePickerView>("hideError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SameDayTimePickerView) = mvpView.hideError()
    }

    override fun hideError() {
        val command = HideErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideError()
        viewCommands.afterApply(command)
    }
}
