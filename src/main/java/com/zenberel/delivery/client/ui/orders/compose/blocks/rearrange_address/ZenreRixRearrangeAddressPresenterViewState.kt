/*
 * Implements the rearrange address view for Moxy. Each method wraps its arguments in an inner
 * command, updates the queue, calls attached views directly, then confirms with afterApply.
 * showText uses AddToEndSingleStrategy; the address list and dismissal use
 * OneExecutionStateStrategy.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Keeps the latest text and replays it to a view that attaches later; opening and dismissing the
 * panel run once.
 */
class ZenreRixRearrangeAddressPresenterViewState : MvpViewState<ZenreRixRearrangeAddressView>(), ZenreRixRearrangeAddressView {

    private inner class ShowTextCommand(val text: String) :
        ViewCommand<ZenreRixRearrangeAddressView>("showText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixRearrangeAddressView) = mvpView.showText(text)
    }

    /**
     * Each call replaces the stored text, since every ShowTextCommand has the same class.
     */
    override fun showText(text: String) {
        val command = ShowTextCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showText(text)
        viewCommands.afterApply(command)
    }

    /**
     * The address list is captured when showRearrangeAddress is called. If no view is attached, it
     * waits in the queue and opens on attach.
     */
    private inner class ShowRearrangeAddressCommand(val addresses: List<RearrangeAddressView.Parameters.Address>) :
        ViewCommand<ZenreRixRearrangeAddressView>("showRearrangeAddress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZenreRixRearrangeAddressView) = mvpView.showRearrangeAddress(addresses)
    }

    override fun showRearrangeAddress(addresses: List<RearrangeAddressView.Parameters.Address>) {
        val command = ShowRearrangeAddressCommand(addresses)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showRearrangeAddress(addresses)
        viewCommands.afterApply(command)
    }

    /**
     * This one-shot command is separate from showRearrangeAddress, so both stay queued while no
     * view is attached and run in call order. Show then dismiss leaves the panel closed.
     */
    private inner class DismissPanelCommand :
        ViewCommand<ZenreRixRearrangeAddressView>("dismissPanel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZenreRixRearrangeAddressView) = mvpView.dismissPanel()
    }

    override fun dismissPanel() {
        val command = DismissPanelCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.dismissPanel()
        viewCommands.afterApply(command)
    }
}
