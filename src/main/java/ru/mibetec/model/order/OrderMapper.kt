/*
 * Maps an orders response to local orders, attaching each order's courier and keeping only orders
 * that pass isValid.
 */
package ru.mibetec.model.order

import responses.OrdersResponse
import ru.mibetec.model.order.local.Courier
import ru.mibetec.model.order.local.Order

fun OrdersResponse.toOrders(): List<Order> {
    return orders.map { orderDto ->
        val dtoCourier = orderDto.courierId?.let { courierId ->
            couriers.firstOrNull { it.id == courierId }?.let { Courier(it) }
        }
        Order(orderDto, dtoCourier)
    }.filter { it.isValid() }
}
