/*
 * Counts one more pending price calculation and shows the price step in its loading state
 * meanwhile.
 */
package com.zenberel.delivery.client.ui.orders.compose

internal class CalculationStartedAction(private val presenter: ZenreRixRootPresenter): Function0<Unit> {

    override fun invoke() {
        presenter.calculationRequests++
        presenter.viewState.showStep(ZenreRixPriceViewModel(true))
    }
}
