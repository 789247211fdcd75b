/*
 * Turns an order id into the Cicerone screen for that order's messages, passing the id through
 * unchanged.
 */
package app.factory

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2Source
import com.zenberel.delivery.client.ui.orders.messages.MessagesScreen

/**
 * The messages of an order open the order messages screen.
 */
class OrderMessagesFactory : OrderMessagesV2Source {
    override fun createMessagesScreen(orderId: Long): Screen = MessagesScreen(orderId)
}
