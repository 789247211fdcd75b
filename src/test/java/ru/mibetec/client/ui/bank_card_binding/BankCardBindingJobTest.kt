/*
 * Signs a client up, opens payment methods, and starts card binding from the add-card item. It
 * leaves through the explanation's back button, then opens the card page again with a short
 * number. A fragment lifecycle callback records the proceed button's state on the explanation's
 * first resume. The end checks read the screen texts and the server's stored user. They confirm
 * that no card was bound.
 */
package ru.mibetec.client.ui.bank_card_binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.enterCard
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openCardPage
import com.zenberel.delivery.client.openPaymentMethods
import com.zenberel.delivery.client.serverUser
import com.zenberel.delivery.client.settle
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment

/** The card flow's ways out without a card: its explanation closed, and a wrong card number refused on the card page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class BankCardBindingJobTest {

    @Test
    fun closedExplanationAndWrongCardNumberLeaveTheFlowWithoutACard() {
        val main = HostApp.start(MainActivity::class.java)
        signUpInApp("919876543210", "secret1", "Ann")
        val methods = main.openPaymentMethods()

        // The proceed button as the explanation first shows, before the binding request's answer reaches it.
        var buttonAtFirst: Int? = null
        // The callback is registered before the tap that opens the flow, with recursive set to
        // true. This lets it see the explanation fragment nested inside the flow.
        methods.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                // The elvis keeps the value from the first resume only. Later resumes, after the
                // binding answer, leave it alone.
                if (f is BankCardBindingExplanationFragment) buttonAtFirst = buttonAtFirst ?: f.binding.proceedButton.visibility
            }
        }, true)
        methods.tapText(methods.getString(StringResIds.paymentMethodsAddBankCard))
        settle()
        // The card binding screen, added over the payment methods, is as tall as the window.
        val flow = methods.fragment<BankCardBindingFlowFragment>()!!.requireView()
        val window = methods.findViewById<View>(android.R.id.content)!!
        // The message reports both sizes, but only the heights are compared.
        assertEquals("${flow.width}x${flow.height} in ${window.width}x${window.height}", window.height, flow.height)
        // The proceed button stays GONE until the binding request answers.
        assertEquals(View.GONE, buttonAtFirst)
        methods.viewOf<BankCardBindingExplanationFragment, View>(R.id.back_button).tap()
        settle()
        assertNull(HostApp.describe(methods), methods.fragment<BankCardBindingFlowFragment>())

        // A digit left out: the page goes to the fail address.
        enterCard(methods.openCardPage(), "411111111111111")
        assertNull(HostApp.describe(methods), methods.fragment<BankCardBindingFlowFragment>())
        val texts = HostApp.texts(methods.window.decorView)
        assertTrue(texts.toString(), methods.getString(BankCardBindingStrings.stringExpiry) in texts)
        // No text starting with a bullet and a space may be on screen. The test treats such text
        // as a listed card.
        assertEquals(texts.toString(), emptyList<String>(), texts.filter { it.startsWith("\u2022 ") })
        // The stored methods are still cash alone, so neither way out added a card.
        assertEquals("[\"cash\"]", serverUser("919876543210", "secret1")!!.get("payment_methods").toString())
    }
}
