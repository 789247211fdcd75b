/*
 * Places orders as a signed-out client through the real form and the SMS confirmation screen. It
 * then checks on the server that each order exists with the right addresses and insurance, and
 * that the client is now signed in. orderAsGuest does the form and code work and returns the order
 * id from the detail screen's intent. The test runs it twice with different phones and logs out
 * between runs, so the second run also starts signed out. Only the first run also goes through the
 * insurance limit and a wrong code, and its insurance of 1000 is then expected on the server's
 * order.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.view.View
import android.widget.EditText
import com.zenberel.delivery.client.submitAndConfirm
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.appApi
import com.zenberel.delivery.client.appAuth
import com.zenberel.delivery.client.appPhone
import com.zenberel.delivery.client.deleteKeys
import com.zenberel.delivery.client.fragments
import com.zenberel.delivery.client.openFormWithTwoAddresses
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.typeKeys
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ZenreRixClientPhoneFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsuranceFragment
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.model.order.remote.api.OrdersApi

/**
 * A signed-out client's order. The form takes the client's phone, Create sends it a code by SMS, and the
 * code confirmed on the validation screen places the order, which signs the client in. The first guest's insurance above
 * the maximum shows its error, and the allowed amount typed next goes out with the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PhoneNumberValidationJobTest {

    /** A guest's order from the new-order tab with the client phone [local]; [wrongCodeFirst] types a too high insurance and a wrong code first. */
    private fun MainActivity.orderAsGuest(local: String, wrongCodeFirst: Boolean): Long {
        val form = openFormWithTwoAddresses()
        // The recipient's phone is checked while it is still being typed: the field shows the stand-in's warning, the form its price.
        val recipient = fragments(form.supportFragmentManager).filterIsInstance<ZenreRixAddressFragment>()[1]
            .requireView().findViewById<View>(R.id.phoneEditText)!!
        recipient.typeKeys("9") // sent as 3 digits with the country code
        // Two seconds of settling let the delayed phone check and the price request finish before
        // the texts are read.
        HostApp.settle(2000)
        assertTrue(HostApp.describe(form), HostApp.texts(form.window.decorView).containsAll(listOf("Error invalid phone", "Rp 245,60")))
        // The remaining digits complete the recipient's number before the client phone is entered.
        recipient.typeKeys("812345678")
        if (wrongCodeFirst) {
            // Insurance above the 50000 maximum shows the field's error; an allowed amount clears it and goes out with the order.
            val insurance = form.viewOf<ZenreRixInsuranceFragment, EditText>(R.id.insuranceEditText)
            insurance.typeKeys("60000")
            HostApp.settle(2000)
            assertTrue(HostApp.describe(form), "Insurance max value error: 50.000" in HostApp.texts(form.window.decorView))
            // deleteKeys removes as many characters as the field holds, so the new amount is typed
            // into an empty field instead of being appended to 60000.
            insurance.deleteKeys(insurance.length())
            insurance.typeKeys("1000")
            HostApp.settle(2000)
            assertTrue(HostApp.describe(form), HostApp.texts(form.window.decorView).none { "Insurance max value error" in it })
        }
        form.viewOf<ZenreRixClientPhoneFragment, View>(R.id.phoneEditText).typeKeys(local)
        HostApp.settle(2000)
        // For a signed-out client, confirming Create leads to the validation screen instead of
        // placing the order at once.
        form.submitAndConfirm()
        val screen = HostApp.next(PhoneNumberValidationActivity::class.java)

        // The code is read back from the server's record of the SMS sent to the full phone number
        // built from the local part.
        val sent = HostApp.server.lastSmsCode(appPhone(local))
        val code = screen.viewOf<PhoneNumberValidationFragment, View>(R.id.code_view)
        if (wrongCodeFirst) {
            // The wrong code is the sent one plus one, modulo 10000, padded to four digits: 0427
            // becomes 0428 and 9999 wraps to 0000, so it always differs from the sent code.
            code.typeKeys(((sent.toInt() + 1) % 10000).toString().padStart(4, '0'))
            HostApp.settle()
            assertTrue(HostApp.describe(screen), "Wrong code from the SMS" in HostApp.texts(screen.window.decorView))
            // A wrong code keeps the screen open; all four digits are then cleared before the
            // right code is typed.
            assertFalse(screen.isFinishing)
            code.deleteKeys(4)
        }
        code.typeKeys(sent)
        HostApp.settle(2000) // its progress shows for at least a second
        assertTrue(HostApp.describe(screen), screen.isFinishing)
        // Robolectric does not pass an activity's result to the one that started it, so the
        // screen's result is handed to the form by hand.
        shadowOf(form).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The order id comes from the detail activity's extra; 0 is returned if the extra is
        // missing.
        return HostApp.next(DetailOrderActivity::class.java).intent.getLongExtra("orderId", 0)
    }

    @Test
    fun twoGuestOrdersEachSignTheirClientIn() {
        // Each pair holds the local phone and whether this run takes the wrong-code and insurance
        // path.
        for ((local, wrongCodeFirst) in listOf("8123456789" to true, "8123456790" to false)) {
            val id = HostApp.start(MainActivity::class.java).orderAsGuest(local, wrongCodeFirst)
            // Only digits are compared, so a plus sign or spaces in the stored phone don't affect
            // the check.
            assertEquals(appPhone(local).filter(Char::isDigit), appAuth.peekUser()?.phone?.filter(Char::isDigit))
            val order = appApi.createApi(OrdersApi::class.java).getOrder(id).blockingGet().orders.single()
            assertEquals(listOf("Gateway of India, Apollo Bandar, Colaba, Mumbai", "Juhu Beach, Juhu, Mumbai"),
                order.addresses.map { it.addressString })
            // Insurance is sent only on the first order; the second order is expected to report
            // 0.00.
            assertEquals(if (wrongCodeFirst) "1000.00" else "0.00", order.insurance)
            // Logging out makes the next loop start as a guest again.
            appAuth.logout().blockingAwait()
        }
        // Exactly one create-order call is expected per order, so the wrong code and the insurance
        // error must not send an order.
        assertEquals(2, HostApp.server.calls().count { it == "create-order" })
    }
}
