/*
 * Turns every call on a notification page view into a command, forwards it to the attached views,
 * and keeps the commands Moxy must replay to views that attach later. All methods go through
 * apply; state and once only pick the strategy.
 */
package ru.mibetec.client.ui.notification_center.page

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.mibetec.base.model.order.OrderFormType

/**
 * Moxy view state of the page's [NotificationCenterView]: list, placeholders, empty state and
 * scrolling are kept (one per tag) for views attached later; messages and navigation run once.
 */
class `NotificationCenterView$$State` : MvpViewState<NotificationCenterView>(), NotificationCenterView {

    /**
     * The command is queued by beforeApply before the view check, so a call made while no view is
     * attached is still stored. The early return then skips afterApply, which is what removes
     * one-shot commands, so showDetails(5) issued while detached runs once on the next attached
     * view.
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

    /**
     * Every command is an instance of the one anonymous class above, so replacement must go by
     * tag: a later call drops the queued command with the same tag. showPlaceholders followed by
     * hidePlaceholders leaves only hidePlaceholders to replay.
     */
    private fun state(tag: String, action: (NotificationCenterView) -> Unit) =
        apply(tag, AddToEndSingleTagStrategy::class.java, action)

    private fun once(tag: String, action: (NotificationCenterView) -> Unit) =
        apply(tag, OneExecutionStateStrategy::class.java, action)

    override fun showPlaceholders() = state("placeholders") { it.showPlaceholders() }
    override fun hidePlaceholders() = state("placeholders") { it.hidePlaceholders() }
    override fun submitItems(items: List<ListItem>) = state("submitItems") { it.submitItems(items) }
    override fun showRefreshing() = state("refreshing") { it.showRefreshing() }
    override fun hideRefreshing() = state("refreshing") { it.hideRefreshing() }
    override fun showSuccess(text: String) = once("showSuccess") { it.showSuccess(text) }
    override fun showError(text: String) = once("showError") { it.showError(text) }
    override fun showDetails(id: Long) = once("showDetails") { it.showDetails(id) }
    override fun openPromocode(type: OrderFormType?, promocode: String) =
        once("openPromocode") { it.openPromocode(type, promocode) }
    override fun setEmptyText(text: String) = state("setEmptyText") { it.setEmptyText(text) }
    override fun showEmptyState() = state("emptyState") { it.showEmptyState() }
    override fun hideEmptyState() = state("emptyState") { it.hideEmptyState() }
    override fun enableNestedScrolling() = state("nestedScrolling") { it.enableNestedScrolling() }
    override fun disableNestedScrolling() = state("nestedScrolling") { it.disableNestedScrolling() }
    /**
     * Its tag has no counterpart, so once called it stays queued and is replayed to each later
     * view.
     */
    override fun disableTracking() = state("disableTracking") { it.disableTracking() }
}
