package ru.mibetec.client.ui.bank_card_binding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity
import com.zenberel.delivery.client.viewOf
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment

/** J19: the card flow's ways out without a card: its explanation closed, and a card page that ends on the fail address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class BankCardBindingJobTest {

    private fun settle() {
        HostApp.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun closedExplanationAndFailedCardPageLeaveTheFlowWithoutACard() {
        val main = HostApp.start(MainActivity::class.java)
        signUpInApp("919876543210", "secret1", "Ann")
        main.openTab(ResourceIds.navigation_profile)
        settle()
        main.tapText(main.getString(StringResIds.PROFILE_PAYMENT_METHODS))
        val methods = HostApp.next(PaymentMethodsProfileActivity::class.java)
        settle()
        val addCard = methods.getString(StringResIds.paymentMethodsAddBankCard)

        methods.tapText(addCard)
        settle()
        methods.viewOf<BankCardBindingExplanationFragment, View>(R.id.back_button).performClick()
        settle()
        assertNull(HostApp.describe(methods), methods.fragment<BankCardBindingFlowFragment>())

        methods.tapText(addCard)
        settle()
        methods.tapText(methods.getString(BankCardBindingStrings.stringSubtitle))
        settle()
        val page = methods.fragment<BankCardBindingWebFragment>()!!
        val web = webView(page.requireView())!!
        web.webViewClient.onPageFinished(web, page.failUrl)
        settle()
        assertNull(HostApp.describe(methods), methods.fragment<BankCardBindingFlowFragment>())
        val texts = HostApp.texts(methods.window.decorView)
        assertTrue(texts.toString(), methods.getString(BankCardBindingStrings.stringExpiry) in texts)
        assertEquals(texts.toString(), emptyList<String>(), texts.filter { it.startsWith("\u2022 ") })
    }
}
