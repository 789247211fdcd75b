/*
 * Builds the payment presenter from the flow parameters and result callback of an existing
 * fragment. That fragment must have been created by newInstance, or reading onResult throws.
 */
package com.zenberel.delivery.client.payment_system_ui

import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.model.order.OrderRepository

/**
 * A DI factory for this screen.
 */
class PresenterFactory : FragmentRouterResolver() {

    fun createPresenter(fragment: PaymentSystemFragment,
                        orderProvider: OrderRepository,
                        strings: StringProvider): PaymentSystemPresenter {
        return PaymentSystemPresenter(
            orderProvider = orderProvider,
            parameters = fragment.parameters,
            onResult = fragment.onResult,
            strings = strings
        )
    }
}
