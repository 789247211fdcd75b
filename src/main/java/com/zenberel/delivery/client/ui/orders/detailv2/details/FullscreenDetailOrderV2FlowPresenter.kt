/*
 * On first attach, the presenter puts the details screen at the root of the inner router. It then
 * keeps the title and unread count in step with the order by subscribing to its updates. The order
 * is read from the coordinator each time, and every update redraws from it.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import app.logging.LogFacade
import app.resources.StringResIds
import com.github.terrakok.cicerone.Router
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2Actions
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.model.order.OrderRepository
import schedulers.SchedulerProvider

/**
 * Flow presenter for the fullscreen order details: sets the title and opens the inner screen.
 */
class FullscreenDetailOrderV2FlowPresenter(
    innerRouter: Router,
    private val dependencies: DetailOrderV2Dependencies,
    private val coordinator: DetailOrderMapV2Actions,
    private val strings: StringProvider,
    private val orderProvider: OrderRepository
) : BaseMoxyFlowPresenter<DetailOrderV2ViewStateView>(innerRouter), DetailOrderV2ProgressView {

    /**
     * This is a getter, not a stored value, so each use asks the coordinator again and sees its
     * current order.
     */
    private val order get() = coordinator.getOrder()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        router.newRootScreen(dependencies.getScreenModel())
        orderProvider.subscribeOrder(order.id)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                { refreshOrderView() },
                { LogFacade.error(it) { "Failed to handle order update" } },
            )
            .addUntilDestroy()
        // Draws once right away, so the title appears before the first update arrives. The
        // subscription is disposed when the presenter is destroyed.
        refreshOrderView()
    }

    /**
     * The title uses the order number that the details presenter hides in fullscreen mode.
     */
    private fun refreshOrderView() {
        viewState.setOrderName(
            strings.formatNamed(StringResIds.order_number_title, mapOf("orderNumber" to order.name))
        )
        viewState.setMessagesCount(order.unreadMessagesCount)
    }

    /**
     * The details panel's height needs no reaction in fullscreen mode.
     */
    override fun setProgress(progress: Int) {
    }

    fun onCloseClick() {
        coordinator.close()
    }
}
