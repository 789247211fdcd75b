/*
 * Navigation screen that, under the key "messages", builds the messages fragment for the order
 * whose id it was given.
 */
package com.zenberel.delivery.client.ui.orders.messages

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class MessagesScreen(private val orderId: Long) : FragmentScreen {
    override val screenKey: String = "messages"
    override fun createFragment(factory: FragmentFactory): OrderMessagesFragment = OrderMessagesFragment.newInstance(orderId)
}
