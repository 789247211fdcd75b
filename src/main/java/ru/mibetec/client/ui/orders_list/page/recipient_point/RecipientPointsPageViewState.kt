/*
 * Records every RecipientPointsPageView call in Moxy's command queue and forwards it to the
 * attached views, so a view that attaches later is replayed into the current state. Every method
 * goes through one helper. The tag decides which earlier command a new one replaces, and the
 * strategy decides whether the command stays queued.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.mibetec.base.ui.adapter.AdapterItem

/**
 * Moxy view state of the recipient points page: show/hide pairs share a tag, so a view attached
 * later gets the latest of each pair; errors, scrolling and child removal run once.
 */
class RecipientPointsPageViewState : MvpViewState<RecipientPointsPageView>(), RecipientPointsPageView {

    /**
     * Queues the command before touching any view, so the record exists even when no view is
     * attached. In that case the method returns before afterApply, which leaves a one-time command
     * queued to run when a view attaches. Otherwise the action runs on every attached view, and
     * afterApply lets the strategy drop whatever should not be replayed.
     */
    private fun command(
        tag: String,
        strategy: Class<out StateStrategy>,
        action: (RecipientPointsPageView) -> Unit
    ) {
        val command = object : ViewCommand<RecipientPointsPageView>(tag, strategy) {
            override fun apply(view: RecipientPointsPageView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    private fun tagged(tag: String, action: (RecipientPointsPageView) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, action)

    private fun once(tag: String, action: (RecipientPointsPageView) -> Unit) =
        command(tag, OneExecutionStateStrategy::class.java, action)

    override fun showError(text: String) = once("showError") { it.showError(text) }

    /**
     * Refreshing, progress, empty, scroll-up, loading indicator, nested scrolling and list content
     * each keep one entry. For example, showRefreshing followed by hideRefreshing leaves only
     * hideRefreshing to replay.
     */
    override fun showRefreshing() = tagged("refreshing") { it.showRefreshing() }

    override fun hideRefreshing() = tagged("refreshing") { it.hideRefreshing() }

    override fun showProgress() = tagged("progress") { it.showProgress() }

    override fun hideProgress() = tagged("progress") { it.hideProgress() }

    override fun showEmptyView() = tagged("empty") { it.showEmptyView() }

    override fun hideEmptyView() = tagged("empty") { it.hideEmptyView() }

    /**
     * Only the latest empty text is kept for replay.
     */
    override fun setEmptyText(text: String) =
        command("setEmptyText", AddToEndSingleTagStrategy::class.java) { it.setEmptyText(text) }

    override fun showScrollUpButton() = tagged("scrollUpButton") { it.showScrollUpButton() }

    override fun hideScrollUpButton() = tagged("scrollUpButton") { it.hideScrollUpButton() }

    override fun showLoadingIndicator() = tagged("loadingIndicator") { it.showLoadingIndicator() }

    override fun hideLoadingIndicator() = tagged("loadingIndicator") { it.hideLoadingIndicator() }

    override fun hideLoadingFooter() =
        command("hideLoadingFooter", AddToEndSingleTagStrategy::class.java) { it.hideLoadingFooter() }

    /**
     * Shares the tag "hideLoadingFooter" with hideLoadingFooter, so footer show and hide replace
     * each other like the other pairs.
     */
    override fun showLoadingFooter() =
        command("hideLoadingFooter", AddToEndSingleTagStrategy::class.java) { it.showLoadingFooter() }

    override fun stopLoadMore() =
        command("stopLoadMore", AddToEndSingleTagStrategy::class.java) { it.stopLoadMore() }

    override fun disableNestedScrolling() = tagged("nestedScrolling") { it.disableNestedScrolling() }

    override fun enableNestedScrolling() = tagged("nestedScrolling") { it.enableNestedScrolling() }

    override fun hideChildFragment() = once("hideChildFragment") { it.hideChildFragment() }

    override fun showListContent() = tagged("listContent") { it.showListContent() }

    override fun scrollToTop() = once("scrollToTop") { it.scrollToTop() }

    /**
     * Only the latest row list is kept, so a reattached view receives one showItems call with the
     * last list, not every update.
     */
    override fun showItems(items: List<AdapterItem>) =
        command("showItems", AddToEndSingleTagStrategy::class.java) { it.showItems(items) }
}
