/*
 * Forwards showText to every attached view and records it under AddToEndSingleStrategy, so a view
 * that attaches later receives only the newest text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/** Keeps the latest address text for a reattached view. */
class `ZenreRixCompletedAddressView$$State` : MvpViewState<ZenreRixCompletedAddressView>(), ZenreRixCompletedAddressView {

    override fun showText(text: String) {
        val command = object : ViewCommand<ZenreRixCompletedAddressView>("showText", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: ZenreRixCompletedAddressView) = mvpView.showText(text)
        }
        // beforeApply runs before the view check, so the text is stored even with no view
        // attached. Every call builds the same anonymous class, which lets the strategy find and
        // drop the earlier showText.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            command.apply(view)
        }
        viewCommands.afterApply(command)
    }
}
