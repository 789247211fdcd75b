/*
 * Sits between the route optimization presenter and its views, recording calls as it passes them
 * on. Each method wraps its arguments in a command and lets viewCommands.beforeApply record it
 * according to the command's strategy. It then forwards the call to every attached view and calls
 * afterApply. The strategy named in each command class decides which past calls a view that
 * attaches later receives.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Keeps the latest call of each command and replays it to a view that attaches later; one-shot
 * commands (navigation, dialogs, scrolling, vibration) are delivered once.
 */
class RouteOptimizationViewState : MvpViewState<RouteOptimizationView>(), RouteOptimizationView {

    /**
     * AddToEndSingleStrategy keeps only the newest command of this class. For example,
     * setLoadingVisible(true) followed by setLoadingVisible(false) leaves one command, so a view
     * that attaches later gets only false.
     */
    private inner class SetLoadingVisibleCommand(val visible: Boolean) : ViewCommand<RouteOptimizationView>("setLoadingVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RouteOptimizationView) = mvpView.setLoadingVisible(visible)
    }

    override fun setLoadingVisible(visible: Boolean) {
        val command = SetLoadingVisibleCommand(visible)
        viewCommands.beforeApply(command)
        // Recording in beforeApply comes first, so a call made with no view attached is kept.
        // Returning here skips afterApply, which leaves a one-execution command queued until some
        // view receives it.
        if (hasNotView()) return
        for (view in views) view.setLoadingVisible(visible)
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply, so
     * the dialog is shown once and not again when a view attaches again.
     */
    private inner class ShowProgressDialogCommand() : ViewCommand<RouteOptimizationView>("showProgressDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RouteOptimizationView) = mvpView.showProgressDialog()
    }

    override fun showProgressDialog() {
        val command = ShowProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgressDialog()
        viewCommands.afterApply(command)
    }

    /**
     * This is also one-execution: if show and dismiss were both called while detached, both stay
     * queued and replay in call order, so the dialog opens and then closes at once.
     */
    private inner class DismissProgressDialogCommand() : ViewCommand<RouteOptimizationView>("dismissProgressDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RouteOptimizationView) = mvpView.dismissProgressDialog()
    }

    override fun dismissProgressDialog() {
        val command = DismissProgressDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.dismissProgressDialog()
        viewCommands.afterApply(command)
    }

    private inner class ShowProgressCommand(val state: OptimizeRouteProgressDialogFragment.State) : ViewCommand<RouteOptimizationView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RouteOptimizationView) = mvpView.showProgress(state)
    }

    override fun showProgress(state: OptimizeRouteProgressDialogFragment.State) {
        val command = ShowProgressCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showProgress(state)
        viewCommands.afterApply(command)
    }

    private inner class SetOptimizationInfoCommand(val title: String, val subtitle: String, val isChecked: Boolean) : ViewCommand<RouteOptimizationView>("setOptimizationInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RouteOptimizationView) = mvpView.setOptimizationInfo(title, subtitle, isChecked)
    }

    override fun setOptimizationInfo(title: String, subtitle: String, isChecked: Boolean) {
        val command = SetOptimizationInfoCommand(title, subtitle, isChecked)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setOptimizationInfo(title, subtitle, isChecked)
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command classes, and AddToEndSingleStrategy only drops commands
     * of the same class, so both can sit in the queue, with the newer one moved to the end. For
     * example, show, hide, show leaves hide then show, and replay ends on show.
     */
    private inner class ShowBottomPaddingCommand() : ViewCommand<RouteOptimizationView>("showBottomPadding", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RouteOptimizationView) = mvpView.showBottomPadding()
    }

    override fun showBottomPadding() {
        val command = ShowBottomPaddingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showBottomPadding()
        viewCommands.afterApply(command)
    }

    private inner class HideBottomPaddingCommand() : ViewCommand<RouteOptimizationView>("hideBottomPadding", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RouteOptimizationView) = mvpView.hideBottomPadding()
    }

    override fun hideBottomPadding() {
        val command = HideBottomPaddingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideBottomPadding()
        viewCommands.afterApply(command)
    }
}
