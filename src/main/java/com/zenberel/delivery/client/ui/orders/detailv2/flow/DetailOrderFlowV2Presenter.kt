/*
 * Runs the detail flow for one order, picking which inner screen the router shows and acting as
 * the callback target for its child screens and dialogs. On first attach it subscribes to the
 * order's updates and starts a fetch. Each successful fetch stores the order in currentOrder and
 * runs refreshScreen, which navigates and then may show prompts. Load failures go through
 * reportLoadError, which navigates only when the error kind changes. Most handlers read
 * currentOrder, so they need an order to have loaded first, and onStepClicked needs openCallScreen
 * to have filled items beforehand.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Host
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Router
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderError
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorV2Actions
import com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendCoordinator
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2Actions
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import java.io.File
import kotlin.properties.Delegates
import localization.StringProvider
import app.logging.LogFacade
import maintenance.MaintenanceProvider
import com.github.terrakok.cicerone.Router
import permissions.PermissionProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.client.model.white_label.WhiteLabelInteractor
import ru.mibetec.client.ui.cancel_order.CancelOrderStringResources
import ru.mibetec.client.ui.cancel_order.OrderCancelCallbacks
import ru.mibetec.client.ui.maintenance_mode.MaintenanceCoordinator
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureEvent
import ru.mibetec.client.ui.white_label.promotion.PromotionAction
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.TrackingLinkSharingOpened
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.compose_order.ZenreRixProvider2
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderAddress
import schedulers.SchedulerProvider

/**
 * Display main order flow on screen.
 */
class DetailOrderFlowV2Presenter(
    innerRouter: Router,
    private val screenFactory: DetailOrderFlowScreenFactory,
    private val orderProvider: OrderRepository,
    private val maintenanceProviderContract: MaintenanceProvider,
    private val zenreRixProvider: ZenreRixProvider2,
    private val orderId: Order.OrderId,
    private val isEditable: Boolean,
    private val isRepeatable: Boolean,
    private val strings: StringProvider,
    private val appConfigProvider: AppConfigRepository,
    private val whiteLabelProvider: WhiteLabelInteractor,
    private val permissionProvider: PermissionProvider
) : BaseMoxyFlowPresenter<DetailOrderFlowV2View>(innerRouter),
    DetailOrderMapV2Actions,
    DetailOrderV2Router,
    DetailOrderV2Host,
    DetailOrderErrorV2Actions,
    DetailOrderLegendCoordinator,
    OrderCancelCallbacks,
    MaintenanceCoordinator {
    /**
     * Reading this before the subscription or a fetch has assigned it throws
     * IllegalStateException, which affects getOrder, openCallScreen, openChat and the other
     * handlers that read it.
     */
    private var currentOrder: Order by Delegates.notNull()
    /**
     * Holds the last error screen shown so repeated failures of the same kind do not stack
     * screens; only an update from the order subscription clears it.
     */
    private var lastError: DetailOrderError? = null
    /**
     * Addresses after the first, written by openCallScreen and read then cleared by onStepClicked;
     * the view's pick index refers to positions in this list.
     */
    private var items: List<OrderAddress>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Updates from this subscription only replace currentOrder and do not navigate; only a
        // successful fetchOrder calls refreshScreen.
        orderProvider.subscribeOrder(orderId)
            .subscribe(
                { order ->
                    lastError = null
                    currentOrder = order
                },
                { reportLoadError(it) }
            ).addUntilDestroy()
        fetchOrder()
    }

    private fun refreshScreen() {
        // The isRepeatable flag wins over the order status, so a repeatable order always gets the
        // placeholder screen.
        if (isRepeatable) {
            router.navigateTo(screenFactory.createOrderPlaceholderScreen(orderId.value))
        } else {
            // COMPLETED and CANCELED orders get the empty screen, and every other status gets the
            // loading screen.
            when (currentOrder.status) {
                Order.Status.COMPLETED, Order.Status.CANCELED -> {
                    router.navigateTo(screenFactory.createEmptyScreen())
                }
                else -> {
                    router.navigateTo(screenFactory.createLoadingScreen())
                }
            }
        }
        // Because retry and close also refetch, the prompts and the permission hint can run again
        // after each of those calls.
        showPostLoadPrompts()
        showPermissionHintIfNeeded()
    }

    private fun showPermissionHintIfNeeded() {
        // The hint is shown only when notification permission is missing and has not yet been
        // requested for this caller type.
        if (!permissionProvider.isNotificationPermissionGranted() &&
            !permissionProvider.isRequested(CallerType.DETAILS_ORDERS_FRAGMENT)) {
            viewState.showNotificationPermission()
        }
    }

    private fun fetchOrder() {
        orderProvider.fetchOrder(orderId)
            .subscribeOn(SchedulerProvider.io())
            .compose(DelayedProgressSingleTransformer<Order>({ viewState.showLoading() }, { viewState.hideLoading() }))
            .subscribe(
                {
                    currentOrder = it
                    refreshScreen()
                },
                {
                    reportLoadError(it)
                }
            )
            .addUntilDestroy()
    }

    private fun reportLoadError(e: Throwable) {
        // Offline means the throwable is an ApiException whose apiErrors contain a NO_CONNECTION
        // entry; any other throwable, or a null apiErrors, counts as SOMETHING_WENT_WRONG.
        val isOffline = ((e as? ApiException)?.apiErrors?.find { it.type == ApiErrorType.NO_CONNECTION }) != null

        val error = if (isOffline) {
            DetailOrderError.NO_INTERNET
        } else {
            DetailOrderError.SOMETHING_WENT_WRONG
        }

        // For example, two NO_INTERNET failures in a row navigate once, and a later
        // SOMETHING_WENT_WRONG navigates again.
        if (error != lastError) {
            lastError = error
            router.navigateTo(screenFactory.createErrorScreen(error))
        }
    }

    fun openHelp() {
        router.replaceScreen(screenFactory.createDefaultScreen())
    }

    override fun attachFile(file: File) {
        viewState.attachFile(file)
    }

    override fun openChat() {
        // While ON_CREATE_ORDER is blocked, the maintenance panel is shown and the order is not
        // prepared.
        if (maintenanceProviderContract.isBlocked(UseCase.ON_CREATE_ORDER)) {
            viewState.showPanelScreen(screenFactory.createMaintenanceScreen(UseCase.ON_CREATE_ORDER))
        } else {
            // The view is told to clone only after preparation with CLONE origin succeeds; a
            // failure is only logged and the user sees nothing.
            zenreRixProvider.prepareOrder(ZenreRixOrigin.CLONE, orderId)
                .subscribeOn(SchedulerProvider.io())
                .subscribe({
                    viewState.cloneOrder(currentOrder)
                }, { LogFacade.error(it) { "Failed to prepare repeated order" } })
                .addUntilDestroy()
        }
    }

    override fun openCallScreen() {
        // The first address is skipped, and each remaining one must have a non-null sequence and
        // address. A sequence of 1 becomes label 2. An empty address list makes subList throw,
        // because the start index 1 is past the end.
        val phones = currentOrder.addresses.subList(1, currentOrder.addresses.size).map {
            val phoneIndex = it.sequence!! + 1
            phoneIndex to it.address!!
        }
        // This is built from the same sublist as phones, so index i in the view matches items[i].
        items = currentOrder.addresses.subList(1, currentOrder.addresses.size).toList()
        viewState.showAddresses(phones.toList())
    }

    fun onStepClicked(index: Int) {
        val items = items
        // An index outside 0..size-1, or a call without a preceding openCallScreen, does nothing
        // except clear items.
        if (items != null && index >= 0 && index <= items.size - 1) {
            val item = items[index]
            Analytics.track(
                TrackingLinkSharingOpened(
                    orderId = currentOrder.id.toString(),
                    orderStatus = currentOrder.status.name.toLowerCaseUs(),
                    orderSource = currentOrder.orderSourceApplicationType,
                    pointId = item.id.toString(),
                    pointIndex = currentOrder.addresses.indexOf(item)
                )
            )
            // Throws when the picked address has no tracking link.
            val link = item.trackingUrl!!
            viewState.shareLink(link)
        }
        // Items are cleared on every call, so each share needs a fresh openCallScreen.
        this.items = null
    }

    override fun openMap() {
        router.navigateTo(screenFactory.createLoadingScreen())
    }

    override fun openCancelDialog() {
        val items = ArrayList<AdditionalAction>()
        // The options come from the order's own flags, so the dialog can hold both actions, one,
        // or an empty list.
        if (currentOrder.isEditable) items.add(AdditionalAction.REPEAT)
        if (currentOrder.isCancelable) items.add(AdditionalAction.CANCEL)
        viewState.showAdditionalActionsDialog(items.toList())
    }

    override fun openRateDialog() {
        // This uses EDIT origin, so the view edits the current order only after preparation
        // succeeds; a failure is only logged.
        zenreRixProvider.prepareOrder(ZenreRixOrigin.EDIT, orderId)
            .subscribeOn(SchedulerProvider.io())
            .subscribe({
                viewState.editOrder(currentOrder)
            }, { LogFacade.error(it) { "Failed to prepare order for editing" } })
            .addUntilDestroy()
    }

    fun openOrderDetails(orderId: Order.OrderId) {
        router.replaceScreen(screenFactory.createOrderPlaceholderScreen(orderId.value))
    }

    override fun openOrder(orderId: Order.OrderId) {
        router.replaceScreen(screenFactory.createOrderPlaceholderScreen(orderId.value))
    }

    /**
     * This throws until an order has loaded.
     */
    override fun getOrder(): Order = currentOrder

    override fun openOrderById(id: Long) {
        openOrder(Order.OrderId(id))
    }

    override fun hideKeyboard() {
        viewState.hideKeyboard()
    }

    /**
     * Retrying refetches, and on success it navigates again through refreshScreen.
     */
    override fun retry() {
        fetchOrder()
    }

    override fun closeMaintenance() {
        viewState.hidePanelScreen()
    }

    fun dismissScreen() {
        router.exit()
    }

    override fun openUrl(imageUrl: String) {
        viewState.openPhoto(imageUrl)
    }

    fun openMessages() {
        router.navigateTo(screenFactory.createOrderPlaceholderScreen(orderId.value))
    }

    fun navigateBack() {
        router.exit()
    }

    fun showCancelOrderDialogEntry() {
        router.exit()
    }

    override fun onReasonSelected() {
        viewState.hidePanelScreen()
    }

    private fun showCancelOrderDialog() {
        viewState.showPanelScreen(screenFactory.createOrderScreen(currentOrder))
    }

    /**
     * Closing refetches the order instead of leaving the flow.
     */
    override fun close() {
        fetchOrder()
    }

    override fun showMessage(message: String) {
        viewState.showMessage(message)
    }

    override fun showError(message: String) {
        viewState.showError(message)
    }

    /**
     * The fetched result is discarded here and this call does not navigate, unlike fetchOrder;
     * failures are only logged.
     */
    fun forceUpdateOrder() {
        orderProvider.fetchOrder(orderId).subscribe({}, { LogFacade.error(it) { "Failed to update order" } })
    }

    override fun onDismiss() {
        viewState.hidePanelScreen()
        // Dismissal shows an informational message, while onConfirm shows an error text; both
        // close the panel and force an update.
        viewState.showMessage(strings.getString(CancelOrderStringResources.dialogText))
        forceUpdateOrder()
    }

    override fun onConfirm() {
        viewState.hidePanelScreen()
        viewState.showError(strings.getString(CancelOrderStringResources.noReasonText))
        forceUpdateOrder()
    }

    fun handleAdditionalAction(item: AdditionalAction) {
        when (item) {
            // CANCEL opens the cancel panel built from currentOrder, and REPEAT takes the openChat
            // path, including its maintenance check.
            AdditionalAction.CANCEL -> showCancelOrderDialog()
            AdditionalAction.REPEAT -> openChat()
        }
    }

    fun onPromotionResult(result: PromotionAction) {
        viewState.hidePromotion()
        // The promotion is hidden for both results, and only Confirm goes on to the signature
        // dialog.
        when (result) {
            is PromotionAction.Confirm -> viewState.showWhiteLabelSignature(currentOrder)
            is PromotionAction.Dismiss -> Unit
        }
    }

    fun onWhiteLabelResult(result: WhiteLabelSignatureEvent) {
        viewState.hideSignatureDialog()
    }

    private fun showPostLoadPrompts() {
        // This checks the constructor flag, not currentOrder.isEditable.
        if (!isEditable) {
            return
        }

        val npsSurvey = appConfigProvider.serverLocal.npsSurvey
        // The NPS survey takes precedence and needs a server config, its timing flag and the
        // client flag; the white-label promotion is shown only when the survey is not.
        if (npsSurvey != null && npsSurvey.isTimeToShowNpsSurvey && appConfigProvider.clientLocal.isNpsEnabled) {
            viewState.showNpsSurvey(npsSurvey, orderId.value)
        } else if ((currentOrder as? Order) != null && whiteLabelProvider.isActive()) {
            viewState.showWhiteLabelPromotion()
        }
    }
}
