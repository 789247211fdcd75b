/*
 * Drives the order menu. On first attach it labels every row from localized strings and hides each
 * row whose action is missing from availableActions. After that it forwards each row click to one
 * callback of the coordinator supplied by OrderMenuPresenterFactory.
 */
package ru.mibetec.client.ui.orders_list.menu

import moxy.InjectViewState
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import localization.StringProvider
import app.ui.injection.OrderScreenFactory

@InjectViewState
class OrderMenuPresenter(
    private val coordinator: OrderScreenFactory.OrderListCallbacks,
    private val availableActions: List<OrderMenuView.Action>,
    private val strings: StringProvider,
) : BaseMoxyPresenter<OrderMenuView>() {

    override fun onFirstViewAttach() {
        viewState.setDetailsText(strings.getString(OrderMenuStrings.DETAILS))
        viewState.setEditText(strings.getString(OrderMenuStrings.EDIT))
        viewState.setRepeatText(strings.getString(OrderMenuStrings.REPEAT))
        viewState.setCallCourierText(strings.getString(OrderMenuStrings.CALL_COURIER))
        viewState.setCancelText(strings.getString(OrderMenuStrings.CANCEL))

        // Example: with availableActions = [DETAILS, CANCEL], showEdit, showRepeat and
        // showCallCourier run and only Details and Cancel stay visible. An empty list hides all
        // five rows, and duplicates change nothing because only contains is checked.
        if (!availableActions.contains(OrderMenuView.Action.DETAILS)) viewState.showDetails()
        if (!availableActions.contains(OrderMenuView.Action.EDIT)) viewState.showEdit()
        if (!availableActions.contains(OrderMenuView.Action.REPEAT)) viewState.showRepeat()
        if (!availableActions.contains(OrderMenuView.Action.CALL_COURIER)) viewState.showCallCourier()
        if (!availableActions.contains(OrderMenuView.Action.CANCEL)) viewState.showCancel()
    }

    fun openDetails() {
        coordinator.onNext()
    }

    fun editOrder() {
        coordinator.onRefresh()
    }

    fun repeatOrder() {
        coordinator.onOpen()
    }

    fun cancelOrder() {
        coordinator.onClose()
    }

    fun callCourier() {
        coordinator.onBack()
    }
}
