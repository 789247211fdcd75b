/*
 * The presenter calls these methods in place of the standard picker view. Each one records a
 * command in the queue and then applies it to the attached views. State such as the wheel
 * contents, selected positions, texts, panel expansion and error is kept per tag for replay to a
 * view that attaches later. vibrate runs once and is then dropped.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Keeps the latest call of each command and replays it to a view that attaches later; one-shot
 * commands (navigation, dialogs, scrolling, vibration) are delivered once.
 */
class TimePickerViewState : MvpViewState<TimePickerView>(), TimePickerView {

    private inner class SetConfirmEnabledCommand(val isEnabled: Boolean) : ViewCommand<TimePickerView>("setConfirmEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) = mvpView.setConfirmEnabled(isEnabled)
    }

    /**
     * This is the pattern every method here follows. The command is queued before the view check
     * so it survives when no view is attached. The early return skips afterApply, so the command
     * stays queued until the next attach.
     */
    override fun setConfirmEnabled(isEnabled: Boolean) {
        val command = SetConfirmEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setConfirmEnabled(isEnabled)
        viewCommands.afterApply(command)
    }

    private inner class SetConfirmTextCommand(val text: String) : ViewCommand<TimePickerView>("setConfirmText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) = mvpView.setConfirmText(text)
    }

    override fun setConfirmText(text: String) {
        val command = SetConfirmTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setConfirmText(text)
        viewCommands.afterApply(command)
    }

    /**
     * The three lists are captured as given, nulls included, and a replay passes them on
     * unchanged. A later setItems replaces all three at once, because they share one tag.
     */
    private inner class SetItemsCommand(val dates: List<DateViewModel>?, val startTimes: List<DateViewModel>?, val endTimes: List<DateViewModel>?) : ViewCommand<TimePickerView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) = mvpView.setItems(dates, startTimes, endTimes)
    }

    override fun setItems(dates: List<DateViewModel>?, startTimes: List<DateViewModel>?, endTimes: List<DateViewModel>?) {
        val command = SetItemsCommand(dates, startTimes, endTimes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setItems(dates, startTimes, endTimes)
        viewCommands.afterApply(command)
    }

    /**
     * Wheel contents and selected positions are separate queue entries, and a replay keeps the
     * order of their latest calls. For example, setItems, setSelectedPositions, setItems leaves
     * setSelectedPositions before setItems, so a reattached view receives the positions before the
     * lists.
     */
    private inner class SetSelectedPositionsCommand(val dateSelectedPosition: Int?, val startSelectedPosition: Int?, val finishSelectedPosition: Int?) : ViewCommand<TimePickerView>("setSelectedPositions", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) = mvpView.setSelectedPositions(dateSelectedPosition, startSelectedPosition, finishSelectedPosition)
    }

    override fun setSelectedPositions(dateSelectedPosition: Int?, startSelectedPosition: Int?, finishSelectedPosition: Int?) {
        val command = SetSelectedPositionsCommand(dateSelectedPosition, startSelectedPosition, finishSelectedPosition)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setSelectedPositions(dateSelectedPosition, startSelectedPosition, finishSelectedPosition)
        viewCommands.afterApply(command)
    }

    private inner class SetTitleCommand(val title: String) : ViewCommand<TimePickerView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) = mvpView.setTitle(title)
    }

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setTitle(title)
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the same-day picker's closeBottomPanel, panel expansion here is lasting state: the
     * latest flag is replayed on every attach.
     */
    private inner class SetPanelExpandedCommand(val isExpanded: Boolean) : ViewCommand<TimePickerView>("setPanelExpanded", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) = mvpView.setPanelExpanded(isExpanded)
    }

    override fun setPanelExpanded(isExpanded: Boolean) {
        val command = SetPanelExpandedCommand(isExpanded)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setPanelExpanded(isExpanded)
        viewCommands.afterApply(command)
    }

    private inner class SetDateTextCommand(val text: String) : ViewCommand<TimePickerView>("setDateText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) = mvpView.setDateText(text)
    }

    override fun setDateText(text: String) {
        val command = SetDateTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setDateText(text)
        viewCommands.afterApply(command)
    }

    private inner class SetTimeRangeTextCommand(val text: String) : ViewCommand<TimePickerView>("setTimeRangeText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) = mvpView.setTimeRangeText(text)
    }

    override fun setTimeRangeText(text: String) {
        val command = SetTimeRangeTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setTimeRangeText(text)
        viewCommands.afterApply(command)
    }

    private inner class SetSubtitleCommand(val text: String) : ViewCommand<TimePickerView>("setSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) = mvpView.setSubtitle(text)
    }

    override fun setSubtitle(text: String) {
        val command = SetSubtitleCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setSubtitle(text)
        viewCommands.afterApply(command)
    }

    /**
     * hideError and showError are queued under different tags, so both survive. Whichever of them
     * was called last runs last on replay and decides what the view finally shows.
     */
    private inner class HideErrorCommand() : ViewCommand<TimePickerView>("hideError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) = mvpView.hideError()
    }

    override fun hideError() {
        val command = HideErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideError()
        viewCommands.afterApply(command)
    }

    private inner class ShowErrorCommand(val errorText: String) : ViewCommand<TimePickerView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) = mvpView.showError(errorText)
    }

    override fun showError(errorText: String) {
        val command = ShowErrorCommand(errorText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(errorText)
        viewCommands.afterApply(command)
    }

    /**
     * The vibration is one-shot. Called while no view is attached, it fires once on the next
     * attach and is never repeated on later attaches.
     */
    private inner class VibrateCommand() : ViewCommand<TimePickerView>("vibrate", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) = mvpView.vibrate()
    }

    override fun vibrate() {
        val command = VibrateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.vibrate()
        viewCommands.afterApply(command)
    }
}
