/*
 * Drives the payment screen. On first attach it opens the start URL, sets the title and logs the
 * opening. Reaching the success or failure URL ends the flow at once. Leaving early instead asks
 * the server whether the order has moved past NEW, then picks Success or Cancelled. Each outcome
 * is logged to analytics and handed to the onResult callback supplied at construction.
 */
package com.zenberel.delivery.client.payment_system_ui

import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OnlinePaymentClosed
import ru.mibetec.model.analytics.events.OnlinePaymentOpened
import ru.mibetec.model.analytics.events.OnlinePaymentPaymentFailed
import ru.mibetec.model.analytics.events.OnlinePaymentSuccessfullyCompleted
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.local.Order
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class PaymentSystemPresenter(
    private val orderProvider: OrderRepository,
    private val parameters: PaymentSystemView.FlowParameters,
    val onResult: (PaymentSystemView.Result) -> Unit,
    private val strings: StringProvider
) : BaseMoxyPresenter<PaymentSystemView>() {

    /**
     * Checks the order status before leaving: an order that is no longer new counts as paid.
     */
    fun handleBack(): Boolean {
        // The order is fetched on the io scheduler and handled on the main thread. The loading
        // overlay shows from subscription until success or error. If no answer comes within 3
        // seconds, the timeout turns this into an error, which counts as Cancelled.
        orderProvider.fetchOrder(Order.OrderId(parameters.orderId))
            .timeout(3, TimeUnit.SECONDS)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe({
                // Any status other than NEW is taken as proof that the payment went through.
                if (it.status != Order.Status.NEW) {
                    Analytics.track(OnlinePaymentSuccessfullyCompleted())
                    onResult(PaymentSystemView.Result.Success())
                } else {
                    Analytics.track(OnlinePaymentClosed())
                    onResult(PaymentSystemView.Result.Cancelled())
                }
            }, {
                Analytics.track(OnlinePaymentClosed())
                onResult(PaymentSystemView.Result.Cancelled())
            }).addUntilDestroy()
        // Returns before the fetch completes, so the caller always treats the back action as
        // handled.
        return true
    }

    fun onUrlChanged(url: String) {
        // Matching uses exact string equality. A URL that differs from successUrl only by a query
        // string or trailing slash matches neither branch, and the flow continues.
        if (url == parameters.successUrl) {
            Analytics.track(OnlinePaymentSuccessfullyCompleted())
            viewState.finishFlow()
            onResult(PaymentSystemView.Result.Success())
        } else if (url == parameters.failureUrl) {
            Analytics.track(OnlinePaymentPaymentFailed())
            viewState.finishFlow()
            onResult(PaymentSystemView.Result.Failure())
        }
    }

    override fun onFirstViewAttach() {
        viewState.loadUrl(parameters.startUrl)
        viewState.setTitle(strings.getString(StringResIds.paymentSystemTitle))
        Analytics.track(OnlinePaymentOpened())
    }
}
