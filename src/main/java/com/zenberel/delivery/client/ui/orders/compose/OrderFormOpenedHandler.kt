package com.zenberel.delivery.client.ui.orders.compose

import ru.mibetec.model.order.local.Order

/**
 * Reports the form as displayed along with the loaded order's status.
 */
private class OrderFormOpenedHandler(private val presenter: ZenreRixRootPresenter): Function1<Order, Unit> {
    override fun invoke(order: Order) {
        with(presenter) {
            form.analytics.formDisplayed(form.openingInfo.formType, order.status)
        }
    }
}
