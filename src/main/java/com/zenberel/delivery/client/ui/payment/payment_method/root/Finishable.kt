/*
 * Result and progress calls made to a payment-methods view. Its $$State delivers success and error
 * once and keeps the latest progress calls.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root

import moxy.MvpView

/**
 * The view of the payment methods flow: its progress overlay and result messages.
 */
interface Finishable : MvpView {
    fun showSuccess(text: String)

    fun showError(text: String)

    fun hideProgress()

    fun showProgress(caption: String)
}
