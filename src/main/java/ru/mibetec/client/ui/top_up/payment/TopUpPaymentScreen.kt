/*
 * Navigation entry for the payment page. createFragment builds a new TopUpWebPaymentFragment from
 * the three stored URLs each time it is called, and passes a null failUrl through unchanged.
 */
package ru.mibetec.client.ui.top_up.payment

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/**
 * Holds the payment page and redirect URLs until navigation asks for the fragment. The
 * FragmentFactory argument is not used.
 */
class TopUpPaymentScreen(
    private val paymentUrl: String,
    private val successUrl: String,
    private val failUrl: String?
) : ScreenFactory {

    override fun createFragment(factory: FragmentFactory): TopUpWebPaymentFragment {
        return TopUpWebPaymentFragment.newInstance(paymentUrl, successUrl, failUrl)
    }
}
