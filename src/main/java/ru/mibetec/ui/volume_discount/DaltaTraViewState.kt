/*
 * Records each DaltaTraView call as a Moxy ViewCommand, runs it on the attached views, and keeps
 * it for views that attach later as its strategy decides. The provider class gives Moxy this view
 * state for DaltaTraPresenter.
 */
package ru.mibetec.ui.volume_discount

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of the volume discount block: show/hide pairs share a tag, so a view attached
 * later gets the latest of each pair; the tooltip is shown only to the views attached now.
 */
class DaltaTraViewState : MvpViewState<DaltaTraView>(), DaltaTraView {

    /**
     * beforeApply queues the command even when no view is attached. afterApply runs only after the
     * current views have applied it.
     */
    private fun command(tag: String, strategy: Class<out StateStrategy>, action: (DaltaTraView) -> Unit) {
        val command = object : ViewCommand<DaltaTraView>(tag, strategy) {
            override fun apply(view: DaltaTraView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }

    private fun tagged(tag: String, action: (DaltaTraView) -> Unit) =
        command(tag, AddToEndSingleTagStrategy::class.java, action)

    /**
     * Uses its own tag, so only the latest title is kept, independent of the root's visibility.
     */
    override fun setTitle(title: CharSequence) =
        command("setTitle", AddToEndSingleTagStrategy::class.java) { it.setTitle(title) }

    override fun showRoot() = tagged("root") { it.showRoot() }

    override fun hideRoot() = tagged("root") { it.hideRoot() }

    /**
     * SkipStrategy stores nothing, so with no view attached the call is lost, and a reattached
     * view does not reopen the tooltip.
     */
    override fun showInfoTooltip(title: CharSequence, text: CharSequence) =
        command("showInfoTooltip", SkipStrategy::class.java) { it.showInfoTooltip(title, text) }

    override fun showCompletedDiscount(hint: CharSequence, discount: CharSequence) =
        tagged("completedDiscount") { it.showCompletedDiscount(hint, discount) }

    override fun hideCompletedDiscount() = tagged("completedDiscount") { it.hideCompletedDiscount() }

    /**
     * Example: showPendingDiscount(hint, discount, 0.4f) followed by hidePendingDiscount leaves
     * only the hide under pendingDiscount. A later show replaces it with the new texts and bias.
     */
    override fun showPendingDiscount(hint: CharSequence, discount: CharSequence, bias: Float) =
        tagged("pendingDiscount") { it.showPendingDiscount(hint, discount, bias) }

    override fun hidePendingDiscount() = tagged("pendingDiscount") { it.hidePendingDiscount() }
}

/**
 * Each getViewState call returns a new, empty DaltaTraViewState.
 */
class `DaltaTraPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DaltaTraViewState()
}
