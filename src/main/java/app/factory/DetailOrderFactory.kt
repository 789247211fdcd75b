/*
 * Answers the full-screen order card flow with one new screen object per request. The class holds
 * no fields, so calls may come in any order and may repeat. The screen chosen is fixed per method:
 * for example, the order request yields a cancel-order screen and the loading request yields a map
 * flow factory. The error, maintenance and placeholder requests forward their single argument
 * unchanged.
 */
package app.factory

import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowScreen
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderError
import com.zenberel.delivery.client.ui.orders.detailv2.error.DetailOrderErrorFragmentScreen
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowScreenFactory
import com.zenberel.delivery.client.ui.orders.detailv2.legend.DetailOrderLegendScreen
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowScreenFactory
import com.zenberel.delivery.client.ui.orders.messages.MessagesScreen
import ru.mibetec.base.ui.base.BaseScreen
import ru.mibetec.client.ui.cancel_order.CancelOrderScreen
import ru.mibetec.client.ui.maintenance_mode.MaintenanceScreen
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.order.local.Order

/**
 * Фабрика для фичи создания карточки заказа в полноэкранном режиме
 */
class DetailOrderFactory : DetailOrderFlowScreenFactory {
    override fun createDefaultScreen(): DetailOrderLegendScreen {
        return DetailOrderLegendScreen()
    }

    override fun createLoadingScreen(): DetailOrderMapV2FlowScreenFactory {
        return DetailOrderMapV2FlowScreenFactory()
    }

    override fun createEmptyScreen(): FullscreenDetailOrderV2FlowScreen {
        return FullscreenDetailOrderV2FlowScreen()
    }

    override fun createOrderScreen(order: Order): BaseScreen {
        // The order object is handed to the cancel-order screen as is; no field of it is read
        // here.
        return CancelOrderScreen(order)
    }

    override fun createErrorScreen(error: DetailOrderError): DetailOrderErrorFragmentScreen {
        return DetailOrderErrorFragmentScreen(error)
    }

    override fun createMaintenanceScreen(useCase: UseCase): BaseScreen {
        return MaintenanceScreen(useCase)
    }

    override fun createOrderPlaceholderScreen(orderId: Long): MessagesScreen {
        // The named argument binds the id to the messages screen's orderId parameter.
        return MessagesScreen(orderId = orderId)
    }
}
