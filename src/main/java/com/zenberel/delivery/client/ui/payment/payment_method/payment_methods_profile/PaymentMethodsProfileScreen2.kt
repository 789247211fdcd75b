/*
 * Registers the payment methods profile under the "paymentMethods" key and creates a new fragment
 * for it without using the given factory.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class PaymentMethodsProfileScreen2 : ScreenFactory {
    override val screenKey: String
        get() = "paymentMethods"

    override fun createFragment(factory: FragmentFactory): PaymentMethodsProfileFragment = PaymentMethodsProfileFragment.newInstance()
}
