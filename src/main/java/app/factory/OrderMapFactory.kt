package app.factory

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowScreenFactory
import com.zenberel.delivery.client.ui.orders.detailv2.map.OrderMapScreenFactory

/**
 * The map screen of the order detail flow.
 */
class OrderMapFactory : OrderMapScreenFactory {
    override fun createScreen(): Screen = DetailOrderMapV2FlowScreenFactory()
}
