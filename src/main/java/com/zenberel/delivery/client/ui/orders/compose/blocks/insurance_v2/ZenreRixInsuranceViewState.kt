/*
 * Builds every command through one factory and one apply helper. command wraps a lambda in a
 * ViewCommand tagged with the given string; apply queues it, runs it on attached views and
 * confirms it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/**
 * Records the insurance block's render commands; each keeps only its latest value for a
 * reattached view (by tag). The two padding commands share a tag, so only the last of them is kept.
 */
class ZenreRixInsuranceViewState : MvpViewState<ZenreRixInsuranceView>(), ZenreRixInsuranceView {

    private fun apply(command: ViewCommand<ZenreRixInsuranceView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All commands here share one anonymous class, so replacement has to go by tag; a class-based
     * strategy could not tell setInsuranceHint from showTemplates.
     */
    private fun command(tag: String, action: (ZenreRixInsuranceView) -> Unit) =
        object : ViewCommand<ZenreRixInsuranceView>(tag, AddToEndSingleTagStrategy::class.java) {
            override fun apply(mvpView: ZenreRixInsuranceView) = action(mvpView)
        }

    override fun setInsuranceHint(text: String) =
        apply(command("setInsuranceHint") { it.setInsuranceHint(text) })

    override fun showConditionsText(text: CharSequence) =
        apply(command("showConditionsText") { it.showConditionsText(text) })

    override fun showTemplates(templates: List<InsuranceTemplateViewItem>) =
        apply(command("showTemplates") { it.showTemplates(templates) })

    override fun showError(error: String?) =
        apply(command("showError") { it.showError(error) })

    override fun showBottomPadding() =
        apply(command("bottomPadding") { it.showBottomPadding() })

    /**
     * Example: showBottomPadding then hideBottomPadding leaves only the hide command under
     * bottomPadding, so a reattached view gets the padding hidden.
     */
    override fun hideBottomPadding() =
        apply(command("bottomPadding") { it.hideBottomPadding() })
}
