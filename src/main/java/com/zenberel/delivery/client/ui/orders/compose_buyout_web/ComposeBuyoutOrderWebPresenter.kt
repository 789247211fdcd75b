/*
 * Drives a web page where a buyout order is composed, and reacts when that page reports a finished
 * order. On first attach it sets the title and calls reload. reload fetches the page url and asks
 * the view to load it, then waits until the view reports back through onPageLoadFinished or
 * onPageLoadFailed; expectedUrl and pendingLoad link that request to its callback. Success shows
 * the web view, and any failure shows an error block with a retry title. handleOrderDoneUrl spots
 * an order/done/{id} url, refreshes session and order data, and opens order details, with a survey
 * when one is available, before exiting.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import android.net.Uri
import app.logging.LogFacade
import app.resources.StringResIds
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.CompletableSubject
import buyout.ComposeBuyoutOrderWebProvider
import localization.StringProvider
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.model.survey.local.Survey
import schedulers.SchedulerProvider

class ComposeBuyoutOrderWebPresenter(
    private val composeBuyoutOrderWebProvider: ComposeBuyoutOrderWebProvider,
    private val authProvider: AuthProviderContract,
    private val surveyProvider: SurveyRepository,
    private val appConfigProvider: AppConfigRepository,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val strings: StringProvider,
    private val orderProvider: OrderRepository,
    private val zenreRixInfoProvider: ZenreRixInfoProvider,
) :
    BaseMvpPresenter<ComposeBuyoutOrderWebView>() {

    private var currentUrl: String? = null
    /**
     * Only callbacks whose url equals this value exactly settle pendingLoad; callbacks for any
     * other url are ignored.
     */
    private var expectedUrl: String? = null
    private var pendingLoad: CompletableSubject? = null

    // Completes when the view reports that the given url has finished loading
    private fun loadUrl(url: String): Completable {
        // Each call replaces the subject, so a Completable from an earlier call no longer gets
        // callbacks and stays pending.
        pendingLoad = CompletableSubject.create()
        expectedUrl = url
        viewState.loadUrl(url)
        return pendingLoad!!
    }

    private fun showErrorMessage() {
        viewState.setErrorText(strings.getString(StringResIds.errorMessage))
        viewState.setRetryButtonTitle(strings.getString(StringResIds.retryButtonTitle))
        viewState.hideWebView()
        viewState.showErrorBlock()
    }

    private fun handleOrderCreated(orderId: Long) {
        // The result is ignored, and only failures are logged.
        authProvider.observeSession().subscribe(
            {

            },
            { LogFacade.error { "Failed to update user" } }
        )

        zenreRixInfoProvider.observeOrderInfo()

        orderProvider.getActiveOrdersFromBegining(false).subscribe(
            {

            },
            { LogFacade.error(it) { "Failed to update orders list" } }
        )

        viewState.hideWebView()

        // A survey is requested only when both the remote config and the local client config
        // enable it; otherwise an empty box goes straight to order details.
        val singleSurvey = if (firebaseConfigProvider.isSurveyEnabled &&
            appConfigProvider.clientLocal.isSurveyEnabled()
        ) {
            surveyProvider.observeSurveyUpdates() as Single<ValueBox<Survey?>>
        } else {
            Single.just(ValueBox(null))
        }

        addDisposable(
            singleSurvey
                .subscribeOn(SchedulerProvider.background())
                .compose(
                    DelayedProgressSingleTransformer(
                        { viewState.showLoadingProgress() },
                        { viewState.hideLoadingProgress() }
                    )
                )
                .onErrorReturn { ValueBox(null) }
                .subscribe { valueBox ->
                    val survey = valueBox.value
                    // Both branches open order details and exit. They differ only in the boolean
                    // passed, and the survey branch also opens the survey after the details.
                    if (survey != null) {
                        viewState.openOrderDetails(orderId, false)
                        viewState.openSurvey(survey)
                        viewState.exit()
                    } else {
                        viewState.openOrderDetails(orderId, true)
                        viewState.exit()
                    }
                }
        )
    }

    private fun reload() {
        viewState.hideWebView()
        viewState.hideErrorBlock()

        // The url is fetched on a background thread and observed on the main thread, so loadUrl
        // touches viewState on the main thread. The chain completes only when the matching page
        // callback arrives.
        addDisposable(
            composeBuyoutOrderWebProvider.getUrl()
                .subscribeOn(SchedulerProvider.background())
                .observeOn(SchedulerProvider.mainThread())
                .flatMapCompletable { url ->
                    currentUrl = url
                    loadUrl(url)
                }
                .compose(
                    DelayedProgressCompletableTransformer(
                        { viewState.showLoadingProgress() },
                        { viewState.hideLoadingProgress() }
                    )
                )
                .subscribe(
                    { viewState.showWebView() },
                    { showErrorMessage() }
                )
        )
    }

    /**
     * Closes the screen through exit and does not touch the loading progress.
     */
    fun hideLoader() {
        viewState.exit()
    }

    /**
     * If no load is pending, nothing happens.
     */
    fun onPageLoadFailed(url: String) {
        if (expectedUrl == url) {
            pendingLoad?.onError(
                Exception("Failed to load url")
            )
        }
    }

    fun onPageLoadFinished(url: String) {
        if (expectedUrl == url) {
            pendingLoad?.onComplete()
        }
    }

    /**
     * Restarts the whole fetch-and-load sequence, first hiding both the web view and the error
     * block.
     */
    fun refresh() {
        reload()
    }

    // Handles urls of the form .../order/done/{orderId}; returns true when the url was consumed
    fun handleOrderDoneUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val orderIndex = uri.pathSegments.indexOf("order")
        val orderDoneIndex = uri.pathSegments.indexOf("done")

        if (orderIndex != -1 && orderDoneIndex == orderIndex + 1) {
            // If no segment follows "done", or that segment is not numeric, this line throws
            // rather than returning false.
            val orderId = uri.pathSegments[orderDoneIndex + 1].toLong()
            handleOrderCreated(orderId)
            return true
        }
        return false
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        with(viewState) {
            setTitle(strings.getString(StringResIds.composeBuyoutOrderTitle))
        }
        reload()
    }
}
