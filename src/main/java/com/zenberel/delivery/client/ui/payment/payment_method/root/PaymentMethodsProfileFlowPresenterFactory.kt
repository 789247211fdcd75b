/*
 * Builds the flow presenter on the router of the Cicerone that the fragment returns, so child
 * screens and back navigation use that router.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root

import app.ui.FragmentRouterResolver

class PaymentMethodsProfileFlowPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: PaymentMethodsProfileFlowFragment,
        screenFactoryContract: PaymentMethodsProfileFlowScreenFactoryContract
    ): PaymentMethodsProfileFlowPresenter {
        return PaymentMethodsProfileFlowPresenter(
            fragment.getCicerone().router,
            screenFactoryContract
        )
    }
}
