package com.zenberel.delivery.client.ui.payment

import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J19: the profile's payment methods item opens the payment methods screen with the person's methods. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PaymentMethodsJobTest {

    @Test
    fun paymentMethodsItemOpensThePaymentMethods() {
        val main = HostApp.start(MainActivity::class.java)
        signUpInApp("919876543210", "secret1", "Ann")
        main.openTab(ResourceIds.navigation_profile)
        main.tapText(main.getString(StringResIds.PROFILE_PAYMENT_METHODS))
        val methods = HostApp.next(PaymentMethodsProfileActivity::class.java)
        assertNotNull(HostApp.describe(methods), methods.fragment<PaymentMethodsProfileFragment>())
    }
}
