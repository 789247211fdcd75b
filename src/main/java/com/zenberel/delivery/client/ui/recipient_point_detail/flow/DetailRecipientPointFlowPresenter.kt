/*
 * Drives the recipient point flow. It keeps the latest RecipientPoint from a repository stream and
 * fetches it once on first attach. After a successful fetch, it picks the detail or map screen by
 * order status, then may ask for notification permission. Failures from the stream, the fetch and
 * the forced refresh all go through handleFetchError, which swaps in an error screen once per
 * distinct error kind. It also serves the child screens as their map, legend, router, data source
 * and error coordinator.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointDataSource
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFlowRouter
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointError
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorCoordinator
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendCoordinator
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapCoordinator
import kotlin.properties.Delegates
import com.github.terrakok.cicerone.Router
import permissions.PermissionProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.model.order.RecipientPointRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint
import schedulers.SchedulerProvider

class DetailRecipientPointFlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: DetailRecipientPointFlow,
    private val recipientPointsProvider: RecipientPointRepository,
    private val recipientPointId: RecipientPoint.Id,
    private val permissionProvider: PermissionProvider
) : BaseMoxyFlowPresenter<DetailRecipientPointFlowView>(innerRouter),
    DetailRecipientPointMapCoordinator,
    DetailRecipientPointLegendCoordinator,
    DetailRecipientPointFlowRouter,
    DetailRecipientPointDataSource,
    DetailRecipientPointErrorCoordinator {

    /**
     * Reading this before the stream's first value throws IllegalStateException. getOrder and
     * routeByOrderStatus both read it.
     */
    override var recipientPoint: RecipientPoint by Delegates.notNull()
        private set

    override fun getOrder(): RecipientPoint = recipientPoint
    /**
     * This is the last error kind shown. handleFetchError uses it to skip a repeated replace, and
     * each new stream value resets it to null, so a later failure shows its error screen again.
     */
    private var currentError: DetailRecipientPointError? = null

    override fun showError(message: String) {
        viewState.showError(message)
    }

    override fun showMessage(message: String) {
        viewState.showSuccess(message)
    }

    override fun loadRecipientPoint() {
        fetchRecipientPoint()
    }

    /**
     * The stream subscription is made before the fetch. routeByOrderStatus reads recipientPoint,
     * not the fetch result, so it needs a value from this stream first.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        recipientPointsProvider.subscribeRecipientPoint(recipientPointId)
            .subscribe(
                {
                    currentError = null
                    recipientPoint = it
                },
                { handleFetchError(it) }
            )
            .addUntilDestroy()

        fetchRecipientPoint()
    }

    fun onMapClicked() {
        router.navigateTo(screenFactoryContract.mapScreen())
    }

    override fun openRecipientPoint(imageUrl: String) {
        viewState.openPhoto(imageUrl)
    }

    override fun onDirectionsClicked() {
        router.finishChain()
    }

    /**
     * COMPLETED and CANCELED orders get the detail screen; every other status gets the map.
     * replaceScreen swaps out the current screen, including an error screen shown earlier.
     */
    private fun routeByOrderStatus() {
        when (recipientPoint.status) {
            Order.Status.COMPLETED,
            Order.Status.CANCELED -> router.replaceScreen(screenFactoryContract.detailScreen())
            else -> router.replaceScreen(screenFactoryContract.mapScreen())
        }
        showNotificationPermissionIfNeeded()
    }

    override fun close() {
        router.exit()
    }

    /**
     * observeOn puts the loader, routing and error handling on the main thread. The transformer
     * brackets the request with showLoading and hideLoading.
     */
    private fun fetchRecipientPoint() {
        recipientPointsProvider
            .fetchRecipientPoint(recipientPointId)
            .observeOn(SchedulerProvider.mainThread())
            .compose(DelayedProgressSingleTransformer(
                { viewState.showLoading() },
                { viewState.hideLoading() }
            ))
            .subscribe(
                { routeByOrderStatus() },
                { handleFetchError(it) }
            )
            .addUntilDestroy()
    }

    /**
     * For example, an ApiException whose apiErrors include a NO_CONNECTION entry maps to
     * NO_INTERNET. A timeout or any other ApiException maps to SOMETHING_WENT_WRONG. Two
     * NO_INTERNET failures in a row replace the screen only once.
     */
    private fun handleFetchError(error: Throwable) {
        val noInternet = (error as? ApiException)?.apiErrors?.find { it.type == ApiErrorType.NO_CONNECTION }
        val newError = if (noInternet != null)
            DetailRecipientPointError.NO_INTERNET
        else
            DetailRecipientPointError.SOMETHING_WENT_WRONG

        if (newError != currentError) {
            currentError = newError
            router.replaceScreen(screenFactoryContract.errorScreen(newError))
        }
    }

    /**
     * Unlike fetchRecipientPoint, this shows no loader and never reroutes on success; only a
     * failure has an effect. The Disposable is not added to the destroy list.
     */
    fun forceUpdateRecipientPoint() {
        recipientPointsProvider.fetchRecipientPoint(recipientPointId).subscribe({}, { handleFetchError(it) })
    }

    private fun showNotificationPermissionIfNeeded() {
        val isNotificationPermissionGranted = permissionProvider.isNotificationPermissionGranted()
        // The dialog appears only when permission is not granted and no request has yet been
        // recorded for DETAILS_ORDERS_FRAGMENT.
        val isPermissionRequestNotNeeded = isNotificationPermissionGranted || permissionProvider.isRequested(
            CallerType.DETAILS_ORDERS_FRAGMENT
        )
        if (!isPermissionRequestNotNeeded) {
            viewState.showNotificationPermissionDialog()
        }
    }

}
