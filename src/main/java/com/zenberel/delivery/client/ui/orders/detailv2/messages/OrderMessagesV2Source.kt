/*
 * Builds the Cicerone Screen for an order's messages from its raw numeric id, not an
 * Order.OrderId.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.messages

import com.github.terrakok.cicerone.Screen

/**
 * Source of the messages screen of one order in the order detail (v2) flow.
 */
interface OrderMessagesV2Source {
    fun createMessagesScreen(orderId: Long): Screen
}
