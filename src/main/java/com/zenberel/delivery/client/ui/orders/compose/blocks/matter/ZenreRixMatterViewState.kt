/*
 * Implements the matter view as a Moxy view state with four independent commands, each its own
 * inner class under AddToEndSingleStrategy. Each call is recorded first, then sent directly to
 * every attached view. A view attaching later is replayed the newest matter, error, hint and
 * suggestion list.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Keeps the latest call of each command and replays it to a view that attaches later.
 */
class ZenreRixMatterViewState : MvpViewState<ZenreRixMatterView>(), ZenreRixMatterView {

    private inner class ShowMatterCommand(val matter: CharSequence) : ViewCommand<ZenreRixMatterView>("showMatter", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixMatterView) = mvpView.showMatter(matter)
    }

    /**
     * beforeApply comes before the view check, so text set while no view is attached is still kept
     * and shown on attach.
     */
    override fun showMatter(matter: CharSequence) {
        val command = ShowMatterCommand(matter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showMatter(matter)
        viewCommands.afterApply(command)
    }

    /**
     * A null errorText is stored like any value, so showError(null) replaces an earlier stored
     * error rather than leaving it queued.
     */
    private inner class ShowErrorCommand(val errorText: CharSequence?) : ViewCommand<ZenreRixMatterView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixMatterView) = mvpView.showError(errorText)
    }

    override fun showError(errorText: CharSequence?) {
        val command = ShowErrorCommand(errorText)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showError(errorText)
        viewCommands.afterApply(command)
    }

    /**
     * This is a separate class from showMatter and showError, so setting the hint never displaces
     * them.
     */
    private inner class ShowHintCommand(val hint: String) : ViewCommand<ZenreRixMatterView>("showHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixMatterView) = mvpView.showHint(hint)
    }

    override fun showHint(hint: String) {
        val command = ShowHintCommand(hint)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showHint(hint)
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the list reference for replay. An empty list is stored and replayed like
     * any other.
     */
    private inner class ShowSuggestionsCommand(val suggestions: List<String>) : ViewCommand<ZenreRixMatterView>("showSuggestions", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixMatterView) = mvpView.showSuggestions(suggestions)
    }

    override fun showSuggestions(suggestions: List<String>) {
        val command = ShowSuggestionsCommand(suggestions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSuggestions(suggestions)
        viewCommands.afterApply(command)
    }
}
