/*
 * Claims a list entry for the order info delegate only when it is an OrderInfoItem; the list and
 * position are ignored.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.orderinfo

import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoItem

object OrderInfoIsItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is OrderInfoItem
    }
}
