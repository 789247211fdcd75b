/*
 * Lets the legend ask its host for an Order; the Kotlin return type rules out null.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend

import ru.mibetec.model.order.local.Order

/**
 * Host of the map legend: supplies the order whose markers the legend explains.
 */
interface DetailOrderLegendCoordinator {
    fun getOrder(): Order
}
