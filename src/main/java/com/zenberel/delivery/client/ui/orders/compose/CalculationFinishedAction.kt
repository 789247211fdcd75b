/*
 * Decrements the presenter's count of pending price calculations and, once none remain, shows the
 * price step with the current payment details or null.
 */
package com.zenberel.delivery.client.ui.orders.compose

internal class CalculationFinishedAction(private val presenter: ZenreRixRootPresenter) : Function0<Unit> {

    override fun invoke() {
        presenter.calculationRequests--
        if (presenter.calculationRequests == 0) {
            presenter.form.currentCalculation?.paymentDetails?.let {
                presenter.showPriceStep(it)
            } ?: presenter.showPriceStep(null)
        }
    }
}
