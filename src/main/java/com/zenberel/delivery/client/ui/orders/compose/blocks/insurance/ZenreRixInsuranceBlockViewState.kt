/*
 * Implements the insurance block's view for Moxy. Every method wraps its arguments in a dedicated
 * inner command, lets AddToEndSingleStrategy update the queue, calls each attached view directly,
 * then confirms the command. All seven commands use that strategy with distinct classes. A
 * reattached view therefore receives the newest value of each, replayed in the order they were
 * last issued.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Keeps the latest call of each command and replays it to a view that attaches later.
 */
class ZenreRixInsuranceBlockViewState : MvpViewState<ZenreRixInsuranceView>(), ZenreRixInsuranceView {

    /**
     * The amount arrives as a String and is passed through untouched.
     */
    private inner class SetInsuranceAmountCommand(val amount: String) : ViewCommand<ZenreRixInsuranceView>("setInsuranceAmount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixInsuranceView) = mvpView.setInsuranceAmount(amount)
    }

    /**
     * Every method here follows the same four steps. beforeApply must come first so the value is
     * recorded even when the early return is taken.
     */
    override fun setInsuranceAmount(amount: String) {
        val command = SetInsuranceAmountCommand(amount)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setInsuranceAmount(amount)
        viewCommands.afterApply(command)
    }

    /**
     * error is nullable, and null is stored like any value. A later setAmountError(null) replaces
     * a stored message and is replayed as null.
     */
    private inner class SetAmountErrorCommand(val error: String?) : ViewCommand<ZenreRixInsuranceView>("setAmountError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixInsuranceView) = mvpView.setAmountError(error)
    }

    override fun setAmountError(error: String?) {
        val command = SetAmountErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setAmountError(error)
        viewCommands.afterApply(command)
    }

    /**
     * setHint and setConditionsText are separate classes even though both take text, so neither
     * overwrites the other.
     */
    private inner class SetHintCommand(val text: String) : ViewCommand<ZenreRixInsuranceView>("setHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixInsuranceView) = mvpView.setHint(text)
    }

    override fun setHint(text: String) {
        val command = SetHintCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setHint(text)
        viewCommands.afterApply(command)
    }

    private inner class SetConditionsTextCommand(val text: String) : ViewCommand<ZenreRixInsuranceView>("setConditionsText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixInsuranceView) = mvpView.setConditionsText(text)
    }

    override fun setConditionsText(text: String) {
        val command = SetConditionsTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setConditionsText(text)
        viewCommands.afterApply(command)
    }

    /**
     * null is handled as in setAmountError: it is recorded and replayed, not dropped.
     */
    private inner class SetZeroInsuranceWarningCommand(val warning: String?) : ViewCommand<ZenreRixInsuranceView>("setZeroInsuranceWarning", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixInsuranceView) = mvpView.setZeroInsuranceWarning(warning)
    }

    override fun setZeroInsuranceWarning(warning: String?) {
        val command = SetZeroInsuranceWarningCommand(warning)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setZeroInsuranceWarning(warning)
        viewCommands.afterApply(command)
    }

    /**
     * showBottomPadding and hideBottomPadding are different classes, so both stay queued and the
     * one called last sits later and wins on replay. Example: show, hide, show leaves hide then
     * show in the queue, so a reattached view ends with padding shown.
     */
    private inner class ShowBottomPaddingCommand() : ViewCommand<ZenreRixInsuranceView>("showBottomPadding", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixInsuranceView) = mvpView.showBottomPadding()
    }

    override fun showBottomPadding() {
        val command = ShowBottomPaddingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showBottomPadding()
        viewCommands.afterApply(command)
    }

    private inner class HideBottomPaddingCommand() : ViewCommand<ZenreRixInsuranceView>("hideBottomPadding", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixInsuranceView) = mvpView.hideBottomPadding()
    }

    override fun hideBottomPadding() {
        val command = HideBottomPaddingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideBottomPadding()
        viewCommands.afterApply(command)
    }
}
