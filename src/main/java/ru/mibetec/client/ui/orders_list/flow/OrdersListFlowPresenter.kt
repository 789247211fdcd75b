/*
 * Moxy presenter for the orders-list flow, which keeps the inner Cicerone router on either an
 * order page (when authorized) or a closed screen (when not), and handles callbacks from the order
 * list, promo, order menu, dialogs, maintenance panel and cancel flow. onOrderDone stores the
 * tapped order in selectedOrder and shows a menu; each menu handler acts on selectedOrder, logs an
 * OrderActionEvent and dismisses the bottom panel. The cancel path runs in order: onClose stores
 * orderToRefresh, then onDismiss or onConfirm calls forceUpdateOrder, which refetches that order
 * once. Paths that create an order first check maintenance for UseCase.ON_CREATE_ORDER.
 */
package ru.mibetec.client.ui.orders_list.flow

import app.logging.LogFacade
import maintenance.MaintenanceProvider
import localization.StringProvider
import com.github.terrakok.cicerone.Router
import app.ui.injection.OrderScreenFactory
import app.ui.injection.OrderScreenFactory.DialogCallbacks
import app.ui.injection.OrderScreenFactory.OrderActionCallbacks
import app.ui.injection.OrderScreenFactory.OrderListCallbacks
import app.ui.injection.OrderScreenFactory.PromoCallbacks
import app.resources.StringResIds
import app.phone.CountryProvider2
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.toLowerCaseUs
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.cancel_order.OrderCancelCallbacks
import ru.mibetec.client.ui.cancel_order.CancelOrderStringResources
import ru.mibetec.client.ui.maintenance_mode.MaintenanceCoordinator
import ru.mibetec.client.ui.orders_list.menu.OrderMenuScreen
import ru.mibetec.client.ui.orders_list.menu.OrderMenuView
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OrderActionEvent
import ru.mibetec.model.analytics.events.RegistrationOpened
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.compose_order.ZenreRixProvider2
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import schedulers.SchedulerProvider

/**
 * Presenter for screen with tabs for order list
 */
class OrdersListFlowPresenter(
    innerRouter: Router,
    private val strings: StringProvider,
    private val screenFactory: OrderScreenFactory,
    private val authProvider: AuthProviderContract,
    private val maintenanceProvider: MaintenanceProvider,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val zenreRixProvider: ZenreRixProvider2,
    private val orderProvider: OrderRepository,
    private val phoneFormatProvider: CountryProvider2
) : BaseMoxyFlowPresenter<OrdersListFlowView>(innerRouter), OrderListCallbacks, PromoCallbacks,
    OrderActionCallbacks, DialogCallbacks, MaintenanceCoordinator,
    OrderCancelCallbacks {

    /**
     * Identifies which root screen setState last placed on the router.
     */
    private enum class State {
        AUTHORIZED, UNAUTHORIZED
    }

    /**
     * Null until first set, so the first setState call always replaces the screen; afterwards
     * equal values are skipped.
     */
    private var state: State? = null

    /**
     * Order whose menu is open, set only by onOrderDone; when null, the menu handlers only dismiss
     * the bottom panel.
     */
    private var selectedOrder: Order? = null
    /**
     * Set by onClose and consumed once by forceUpdateOrder.
     */
    private var orderToRefresh: Order? = null

    /**
     * Reloads the order that was sent to cancellation, if any.
     */
    fun forceUpdateOrder() {
        // The success callback is empty; only a failed fetch is reported, through the log.
        orderToRefresh?.let {
            orderProvider.fetchOrder(it.id).subscribe({
            }, {
                LogFacade.error(it) { "Failed to update order" }
            })

            // Cleared as soon as the fetch is subscribed, not when it finishes, so a second call
            // before completion fetches nothing.
            orderToRefresh = null
        }
    }

    /**
     * Shows the given page if the user is authorized.
     */
    fun openPage(pageType: OrderPageType) {
        // When unauthorized, neither the state nor the screen changes.
        if (authProvider.isAuthorized()) {
            // Setting state here means a later session emission that reports authorized is skipped
            // by setState, so the chosen page is not replaced with ACTIVE.
            state = State.AUTHORIZED
            router.replaceScreen(screenFactory.pageScreen(pageType))
        }
    }

    fun showErrorMessage() {
        viewState.showError(strings.getString(StringResIds.default_error_message))
    }

    override fun attachView(view: OrdersListFlowView) {
        super.attachView(view)

        // Each emission rereads isAuthorized instead of using the emitted value; the subscription
        // lives until detach and is renewed on every attach, while setState's equality check stops
        // re-attaching from resetting the page.
        authProvider.sessionStatus
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                setState(if (authProvider.isAuthorized()) State.AUTHORIZED else State.UNAUTHORIZED)
            }
            .addUntilDetach()
    }

    override fun onStatusChanged(recipientPoint: RecipientPoint) {
        router.navigateTo(screenFactory.statusScreen(recipientPoint))
    }

    override fun onHelp() {
        router.navigateTo(screenFactory.emptyScreen())
    }

    override fun onDismiss2() {
        Analytics.track(RegistrationOpened.instance)
        router.navigateTo(screenFactory.retryScreen())
    }

    // region Maintenance
    override fun closeMaintenance() {
        viewState.dismissTopPanel()
    }
    // endregion

    override fun onDismiss() {
        // Dismisses the cancel dialog, then refreshes the order that onClose sent to cancellation.
        viewState.dismissMiddlePanel()
        viewState.showSuccess(strings.getString(CancelOrderStringResources.noReasonText))
        forceUpdateOrder()
    }

    override fun onConfirm() {
        // Same sequence as onDismiss, but with the dialog text shown as an error.
        viewState.dismissMiddlePanel()
        viewState.showError(strings.getString(CancelOrderStringResources.dialogText))
        forceUpdateOrder()

    }

    /**
     * Handles the [OrderMenuView.Action.DETAILS] menu item.
     */
    override fun onNext() {
        // Opens details through onOrderTaken, the same route as tapping an order in the list.
        selectedOrder?.let {
            onOrderTaken(it)
            logOrderAction(it, "details")
        }
        viewState.dismissBottomPanel()
    }

    /**
     * Handles the [OrderMenuView.Action.CANCEL] menu item.
     */
    override fun onClose() {
        selectedOrder?.let {
            // Remembered so that the dialog callbacks can refetch this order after cancellation.
            orderToRefresh = it
            viewState.showMiddleScreen(screenFactory.orderScreen(it))
            logOrderAction(it!!, "cancel")
        }

        viewState.dismissBottomPanel()
    }

    /**
     * Handles the [OrderMenuView.Action.EDIT] menu item.
     */
    override fun onRefresh() {
        selectedOrder?.let {
            // The success callback receives the prepared result and passes it to cancelScreen.
            zenreRixProvider.prepareOrder(ZenreRixOrigin.EDIT, it.id)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({
                    router.navigateTo(
                        screenFactory.cancelScreen(it)
                    )

                }, {
                    LogFacade.error(it) { "Failed to prepare order for editing" }
                    showErrorMessage()
                })
            // Logged as soon as preparation starts, whether or not it later succeeds.
            logOrderAction(it!!, "edit")
        }

        viewState.dismissBottomPanel()
    }

    /**
     * Opens the new order form unless order creation is under maintenance.
     */
    override fun onCancel() {
        // Same maintenance check as onOpen and onPromoShown; when blocked, the maintenance panel
        // opens instead of navigating.
        val useCase: UseCase = UseCase.ON_CREATE_ORDER
        if (maintenanceProvider.isBlocked(useCase)) {
            viewState.showTopScreen(screenFactory.maintenanceScreen(useCase))
            return
        }

        router.navigateTo(screenFactory.loadingScreen())
    }

    /**
     * Handles the [OrderMenuView.Action.REPEAT] menu item.
     */
    override fun onOpen() {
        selectedOrder?.let { order ->

            val useCase: UseCase = UseCase.ON_CREATE_ORDER
            if (maintenanceProvider.isBlocked(useCase)) {
                viewState.showTopScreen(screenFactory.maintenanceScreen(useCase))
                // This return leaves onOpen itself, so when blocked, nothing is logged and the
                // bottom panel is not dismissed.
                return
            }

            zenreRixProvider.prepareOrder(ZenreRixOrigin.CLONE, order.id)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({
                    router.navigateTo(
                        screenFactory.orderActions(order)
                    )
                }, {
                    LogFacade.error(it) { "Failed to prepare repeated order" }
                    showErrorMessage()
                })
            logOrderAction(order, "reorder")
        }
        viewState.dismissBottomPanel()
    }

    override fun onBack() {
        selectedOrder?.let { order ->
            order.courier?.phone?.raw?.let {
                viewState.dialPhone(phoneFormatProvider.format.formatDigits(it))
            }

            logOrderAction(order!!, "call_courier")
        }

        viewState.dismissBottomPanel()
    }

    override fun onOrderTaken(order: Order) {
        router.navigateTo(screenFactory.orderDetailsScreen(order))
    }

    override fun onOrderDone(order: Order) {
        selectedOrder = order

        // Actions are added in a fixed order, which sets the menu order. Example: an editable,
        // non-cancelable order in progress with a courier phone gets DETAILS, CALL_COURIER,
        // REPEAT, EDIT; a COMPLETED cancelable order gets DETAILS, REPEAT, CANCEL.
        val actions = mutableListOf<OrderMenuView.Action>()
        actions.add(OrderMenuView.Action.DETAILS)
        // CALL_COURIER is offered only for orders that are neither COMPLETED nor CANCELED.
        val not_done: Boolean = order.status != Order.Status.COMPLETED && order.status != Order.Status.CANCELED
        if (not_done && order.courier?.phone != null) {
            actions.add(OrderMenuView.Action.CALL_COURIER)
        }
        actions.add(OrderMenuView.Action.REPEAT)
        if (order.isEditable) {
            actions.add(OrderMenuView.Action.EDIT)
        }
        if (order.isCancelable) {
            actions.add(OrderMenuView.Action.CANCEL)
        }

        viewState.showChildScreen(
            OrderMenuScreen(actions)
        )
    }

    override fun onReasonSelected() {
        viewState.dismissMiddlePanel()
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Skipped when openPage or a session emission has already set the state, so that choice is
        // not overridden.
        if (state == null) {
            setState(if (authProvider.isAuthorized()) State.AUTHORIZED else State.UNAUTHORIZED)
        }
    }

    override fun onStepChosen(order: Order, step: Int) {
        router.navigateTo(screenFactory.orderStep(order, step))
    }

    private fun setState(newState: State) {
        // Stops repeated session emissions from rebuilding the current root screen.
        if (state == newState) return

        state = newState
        if (newState == State.AUTHORIZED) {
            // Authorization always resets to the ACTIVE page, not to one chosen earlier by
            // openPage.
            router.replaceScreen(screenFactory.pageScreen(OrderPageType.ACTIVE))
        } else {
            router.replaceScreen(screenFactory.closedScreen())
        }
    }

    override fun onPromoShown() {
        val useCase = UseCase.ON_CREATE_ORDER
        if (maintenanceProvider.isBlocked(useCase)) {
            viewState.showTopScreen(screenFactory.maintenanceScreen(useCase))
            return
        }

        // The buyout web flow needs both the remote flag and a configured buyoutWebUrl; if either
        // is missing, errorScreen opens instead.
        if (!firebaseConfigProvider.shouldShowOrderFormBuyoutWeb ||
            appConfigProvider.getClientLocal().buyoutWebUrl == null) {
            router.navigateTo(
                screenFactory.errorScreen()
            )
            return
        }

        router.navigateTo(
            screenFactory.emptyListScreen()
        )
    }

    /**
     * The id is sent as a string and the status name is lower-cased through toLowerCaseUs.
     */
    private fun logOrderAction(order: Order, action_str: String) {
        Analytics.track(
            OrderActionEvent(
                orderId = order.id.toString(),
                status = order.status.name.toLowerCaseUs(),
                sourceApp = order.orderSourceApplicationType,
                action = action_str,
            )
        )
    }

}
