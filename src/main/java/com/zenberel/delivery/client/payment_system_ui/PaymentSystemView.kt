/*
 * Declares the commands the payment presenter sends to its screen, the Parcelable inputs of one
 * payment flow, and the three outcomes a flow can report.
 */
package com.zenberel.delivery.client.payment_system_ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import moxy.MvpView

interface PaymentSystemView : MvpView {

    fun loadUrl(url: String)

    fun finishFlow()

    fun setTitle(text: String)

    fun showLoading(visible: Boolean)

    /**
     * Parcelable so it can be stored in the fragment's arguments Bundle.
     */
    @Parcelize
    data class FlowParameters(val orderId: Long,
                              val startUrl: String,
                              val successUrl: String,
                              val failureUrl: String) : Parcelable

    sealed class Result {

        class Success : Result()

        class Cancelled : Result()

        class Failure : Result()
    }
}
