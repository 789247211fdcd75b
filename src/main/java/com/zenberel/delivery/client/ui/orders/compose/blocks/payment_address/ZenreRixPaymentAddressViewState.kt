/*
 * Records each render and applies it to attached views; only the newest view model survives for a
 * view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Keeps the latest call of each command and replays it to a view that attaches later.
 */
class ZenreRixPaymentAddressViewState : MvpViewState<ZenreRixPaymentAddressView>(), ZenreRixPaymentAddressView {

    /**
     * AddToEndSingleStrategy matches the named RenderCommand class, so a new render removes the
     * stored one before it is appended.
     */
    private inner class RenderCommand(val viewModel: ZenreRixPaymentAddressViewModel) : ViewCommand<ZenreRixPaymentAddressView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ZenreRixPaymentAddressView) = mvpView.render(viewModel)
    }

    override fun render(viewModel: ZenreRixPaymentAddressViewModel) {
        val command = RenderCommand(viewModel)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.render(viewModel)
        viewCommands.afterApply(command)
    }
}
