/*
 * Gives the profile payment methods flow its starting screen; genCards returns a new
 * PaymentMethodsProfileScreen2 on every call.
 */
package app.factory

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileScreen2
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowScreenFactoryContract

/**
 * The first screen of the profile's payment methods flow: the list of payment methods.
 */
class PaymentMethodFactory : PaymentMethodsProfileFlowScreenFactoryContract {
    override fun genCards(): Screen = PaymentMethodsProfileScreen2()
}
