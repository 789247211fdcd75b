package com.zenberel.delivery.client.ui.payment.payment_method.root

import com.github.terrakok.cicerone.Screen

/**
 * Screens of the payment methods flow.
 */
interface PaymentMethodsProfileFlowScreenFactoryContract {

    /** The list of the user's payment methods, the flow's first screen. */
    fun genCards(): Screen
}
