/*
 * Hosts the payment methods profile screen. It sets the activity layout and puts the profile flow
 * fragment into the container that containerId returns, which replaceFragment from
 * FragmentHostActivity fills.
 */
package com.zenberel.delivery.client.ui.payment.payment_method

import android.os.Bundle
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment

class PaymentMethodsProfileActivity : FragmentHostActivity() {
    override val containerId: Int
        get() = ResourceIds.fragmentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityPaymentMethodsProfile)
        this.replaceFragment(PaymentMethodsProfileFlowFragment.newInstance())
    }
}
