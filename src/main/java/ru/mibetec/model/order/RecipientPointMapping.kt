package ru.mibetec.model.order

import responses.RecipientPointsResponse
import ru.mibetec.model.order.local.Courier
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint

internal fun RecipientPointsResponse.toRecipientPoints(): List<RecipientPoint> {
    val result = mutableListOf<RecipientPoint>()
    points.forEach { point ->
        val order = orders.first { it.orderId == point.orderId }
        // A courier id with no matching courier entry gives a null courier instead of failing.
        val courier = order.courierId?.let { id ->
            couriers.firstOrNull { it.userId == id }?.let {
                Courier(it)
            }
        }

        // A null order name becomes an empty string.
        result += RecipientPoint(point, Order.Status.fromValue(order.status), order.orderName ?: "", order.regionId, courier)
    }
    return result
}
