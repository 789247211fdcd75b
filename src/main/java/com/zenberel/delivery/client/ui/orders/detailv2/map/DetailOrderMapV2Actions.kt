/*
 * Callbacks the order map flow makes on its host: getOrder supplies the data, the rest close,
 * switch to another order by id, or retry.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import ru.mibetec.model.order.local.Order

/**
 * Host of the order map flow: supplies the order shown on the map and handles the map's
 * navigation requests.
 */
interface DetailOrderMapV2Actions {
    fun getOrder(): Order

    fun close()

    fun openOrder(orderId: Order.OrderId)

    fun retry()
}
