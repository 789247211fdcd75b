/*
 * Routes all five payment commands through one private apply helper, each built as its own
 * anonymous ViewCommand. Only showViewModel uses AddToEndSingleStrategy, so the view model is the
 * one piece of state a reattached view gets back.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

/**
 * Records the payment block's commands: the view model is replayed to a reattached view, the
 * navigation and selection commands run once.
 */
class ZenreRixPaymentViewState : MvpViewState<ZenreRixPaymentView>(), ZenreRixPaymentView {

    /**
     * Returning when no view is attached skips afterApply. One-shot commands therefore stay queued
     * and run once the next view attaches.
     */
    private fun apply(command: ViewCommand<ZenreRixPaymentView>) {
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
     * Each call replaces the stored view model, because every call builds the same anonymous
     * class, and the strategy matches on class.
     */
    override fun showViewModel(viewModel: ZenreRixPaymentViewModel) =
        apply(object : ViewCommand<ZenreRixPaymentView>("showViewModel", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: ZenreRixPaymentView) = mvpView.showViewModel(viewModel)
        })

    override fun openAddCardScreen() =
        apply(object : ViewCommand<ZenreRixPaymentView>("openAddCardScreen", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: ZenreRixPaymentView) = mvpView.openAddCardScreen()
        })

    override fun openTopUpBalance() =
        apply(object : ViewCommand<ZenreRixPaymentView>("openTopUpBalance", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: ZenreRixPaymentView) = mvpView.openTopUpBalance()
        })

    /**
     * Example: openUrl called twice while no view is attached queues two commands, and both run in
     * order on attach.
     */
    override fun openUrl(url: String) =
        apply(object : ViewCommand<ZenreRixPaymentView>("openUrl", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: ZenreRixPaymentView) = mvpView.openUrl(url)
        })

    /**
     * All four arguments are captured when the call is made; nullable selections are passed
     * through as null.
     */
    override fun showPaymentMethodSelect(
        paymentTypes: List<PaymentType>,
        selectedPaymentType: PaymentType?,
        selectedBankCardId: Int?,
        orderPaymentProvider: OrderPaymentProvider?
    ) = apply(object : ViewCommand<ZenreRixPaymentView>("showPaymentMethodSelect", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ZenreRixPaymentView) = mvpView.showPaymentMethodSelect(
            paymentTypes,
            selectedPaymentType,
            selectedBankCardId,
            orderPaymentProvider
        )
    })
}
