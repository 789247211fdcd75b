/*
 * Forwards showTitleAndMessage to attached views and stores the call, so a view that attaches
 * later gets the most recent title and message pair.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/** Keeps the latest title and message for a reattached view. */
class `ZenreRixFixedInsuranceView$$State` : MvpViewState<ZenreRixFixedInsuranceView>(), ZenreRixFixedInsuranceView {

    override fun showTitleAndMessage(title: String, messageHtml: String) {
        val command = object : ViewCommand<ZenreRixFixedInsuranceView>("showTitleAndMessage", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: ZenreRixFixedInsuranceView) = mvpView.showTitleAndMessage(title, messageHtml)
        }
        // Both arguments travel in one command, so a replacement always swaps title and message
        // together. With no view attached the method returns after storing it and skips
        // afterApply.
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
