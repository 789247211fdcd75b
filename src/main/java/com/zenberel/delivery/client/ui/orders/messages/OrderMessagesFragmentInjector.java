/*
 * Must run before the fragment resumes, because loadMessages calls orderRepository without a null
 * check.
 */
package com.zenberel.delivery.client.ui.orders.messages;

import ru.mibetec.model.order.OrderRepository;

/**
 * Sets the fragment's package-private injected field, for the hand-written component.
 */
public abstract class OrderMessagesFragmentInjector {
    public static void injectOrderRepository(OrderMessagesFragment fragment, OrderRepository orderRepository) {
        fragment.orderRepository = orderRepository;
    }
}
