/*
 * Turns a recipient-points response into RecipientPoint objects by joining each point with its
 * order and, when there is one, its courier.
 */
package ru.mibetec.model.order

import responses.RecipientPointsResponse
import ru.mibetec.model.order.local.Courier
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint

internal fun RecipientPointsResponse.toRecipientPoints(): List<RecipientPoint> {
    val result = mutableListOf<RecipientPoint>()
    points.forEach { point ->
        val order = orders.first { it.id == point.orderId }
        val courier = order.courierId?.let { id ->
            couriers.firstOrNull { it.id == id }?.let {
                Courier(it)
            }
        }

        // An order with no name gets an empty string.
        result += RecipientPoint(point, Order.Status.fromId(order.status), order.name ?: "", order.regionId, courier)
    }
    return result
}
