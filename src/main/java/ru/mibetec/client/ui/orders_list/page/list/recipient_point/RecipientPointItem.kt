/*
 * One row of the recipient-point list, carrying the point's id, number, status, optional status
 * text and address.
 */
package ru.mibetec.client.ui.orders_list.page.list.recipient_point

import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint

data class RecipientPointItem(
    val recipientPointId: RecipientPoint.Id,
    val number: String,
    val status: Order.Status,
    val statusText: String?,
    val address: String
) : AdapterItem
