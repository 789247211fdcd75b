/*
 * Holds the URLs for one payment attempt and turns web page events into view updates and
 * coordinator callbacks. onFirstViewAttach sets the title and starts loading paymentUrl. The view
 * then reports each finished page, non-web link, error or back press to the methods below.
 */
package ru.mibetec.client.ui.top_up.payment

import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowInteractor
import ru.mibetec.client.ui.top_up.TopUpStringIds
import ru.mibetec.client.ui.top_up.payment.error.WebErrorException

/**
 * Drives the top-up payment page and reports the outcome to the nearest TopUpStateListener by
 * matching loaded page URLs against the success and fail URLs.
 */
class TopUpPaymentPresenter(
    private val coordinator: TopUpBalanceFlowInteractor.TopUpStateListener,
    private val strings: StringProvider,
    private val paymentUrl: String,
    private val successUrl: String,
    private val failUrl: String?
) : BaseMoxyPresenter<TopUpPaymentView>() {

    override fun onFirstViewAttach() {
        // Runs once per presenter, not on every attach, so the payment page is requested only
        // once.
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(TopUpStringIds.title))
        viewState.loadUrl(paymentUrl)
    }

    /**
     * Called for every finished page; any URL other than the two outcome URLs is ignored.
     */
    fun onUrlLoaded(url: String) {
        when {
            // Compares the whole URL, ignoring case. A URL that differs only in letter case
            // matches, but one with an added query string does not. successUrl is tested first, so
            // when both URLs are equal only success is reported.
            url.equals(successUrl, true) -> {
                viewState.showSuccessMessage(strings.getString(TopUpStringIds.successMessage))
                coordinator.onPaymentSucceeded()
            }
            // When failUrl is null, a failure is never detected from a URL.
            failUrl != null && url.equals(failUrl, true) -> {
                viewState.showFailureMessage(strings.getString(TopUpStringIds.failureMessage))
                coordinator.onPaymentFailed()
            }
        }
    }

    /**
     * A link the web page cannot open itself (not http/https) is handed to the flow, which opens
     * it outside the app.
     */
    fun onExternalUrl(url: String) {
        coordinator.onError(url)
    }

    fun onWebError() {
        // The error is only recorded. Neither the view nor the coordinator is told about it.
        CrashReporter.recordError(WebErrorException())
    }

    fun goBack() {
        coordinator.onBack()
    }
}
