/*
 * Records the form's current type together with the loaded order's status in the form analytics.
 */
package com.zenberel.delivery.client.ui.orders.compose

import ru.mibetec.model.order.local.Order

internal class OrderFormOpenedHandler(private val presenter: ZenreRixRootPresenter): Function1<Order, Unit> {
    override fun invoke(order: Order) {
        with(presenter) {
            form.analytics.setStatus(form.currentState.formType, order.status)
        }
    }
}
