/*
 * Records each NotificationCenterView call as a Moxy command and forwards it to attached views, so
 * a view attached later is brought to the current screen state. Every override goes through one
 * helper, and the tag chosen for each call decides which older commands it replaces.
 */
package ru.mibetec.client.ui.notification_center

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of [NotificationCenterView]: titles, tabs, pages and panels are kept (one per
 * tag) for views attached later; details and navigation run once.
 */
class `NotificationCenterView$$State` : MvpViewState<NotificationCenterView>(), NotificationCenterView {

    /**
     * Wraps the action in a command whose apply repeats it, queues the command before delivery,
     * and skips delivery when no view is attached, leaving replay on attach to deliver it.
     */
    private fun apply(tag: String, strategy: Class<out StateStrategy>, action: (NotificationCenterView) -> Unit) {
        val command = object : ViewCommand<NotificationCenterView>(tag, strategy) {
            override fun apply(view: NotificationCenterView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    private fun state(tag: String, action: (NotificationCenterView) -> Unit) =
        apply(tag, AddToEndSingleStrategy::class.java, action)

    private fun once(tag: String, action: (NotificationCenterView) -> Unit) =
        apply(tag, OneExecutionStateStrategy::class.java, action)

    override fun setTitle(text: String) = state("setTitle") { it.setTitle(text) }
    override fun setSubtitle(text: String) = state("setSubtitle") { it.setSubtitle(text) }
    override fun setupPages(includeEmptyPage: Boolean) = state("setupPages") { it.setupPages(includeEmptyPage) }
    /**
     * Show and hide share the tag "tabs", so each replaces the other in the queue; after showTabs
     * then hideTabs, only the hide is replayed.
     */
    override fun showTabs() = state("tabs") { it.showTabs() }
    override fun hideTabs() = state("tabs") { it.hideTabs() }
    /**
     * Page selection is a one-shot command; once delivered it is not kept, so a view attached
     * later does not receive it.
     */
    override fun selectPage(index: Int) = once("selectPage") { it.selectPage(index) }
    override fun highlightTab(position: Int) = state("highlightTab") { it.highlightTab(position) }
    /**
     * Indicator changes are not kept after delivery either; a view attached afterwards gets no
     * indicator calls from the queue.
     */
    override fun showUnreadIndicator(index: Int) = once("showUnreadIndicator") { it.showUnreadIndicator(index) }
    override fun hideUnreadIndicator(index: Int) = once("hideUnreadIndicator") { it.hideUnreadIndicator(index) }
    /**
     * Lock and unlock share the tag "appBar", so a new view is given only the latest of the two.
     */
    override fun lockAppBar() = state("appBar") { it.lockAppBar() }
    override fun unlockAppBar() = state("appBar") { it.unlockAppBar() }
    override fun showNoInternet() = state("noInternet") { it.showNoInternet() }
    override fun hideNoInternet() = state("noInternet") { it.hideNoInternet() }
    override fun showProgress() = state("progress") { it.showProgress() }
    override fun hideProgress() = state("progress") { it.hideProgress() }
    override fun openDetails(notificationId: Long) = once("openDetails") { it.openDetails(notificationId) }
    override fun navigateBack() = once("navigateBack") { it.navigateBack() }
}
