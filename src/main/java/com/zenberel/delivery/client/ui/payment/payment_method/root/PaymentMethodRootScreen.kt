/*
 * Mirrors Finishable's four calls without extending MvpView, so implementing it brings in no Moxy
 * view state. showProgress takes the loading text as its argument.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root

/**
 * What the screens inside the payment-methods flow ask of the flow: progress, errors and success
 * messages, shown by the flow's view.
 */
interface PaymentMethodRootScreen {
    fun showError(text: String)

    fun showProgress(loadingText: String)

    fun hideProgress()

    fun showSuccess(text: String)
}
