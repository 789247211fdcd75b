package com.zenberel.delivery.client.ui.orders.messages

import androidx.fragment.app.FragmentFactory
import o5.d_2

/**
 * Opens the messages of one order, and the fragment is built for the orderId given at
 * construction.
 */
class MessagesScreen(private val orderId: Long) : d_2 {
    override fun d(): String = "messages"
    override fun a(factory: FragmentFactory): OrderMessagesFragment = OrderMessagesFragment.newInstance(orderId)
}
