/*
 * Drives the app end to end through HostApp. A store account signs in, opens payment methods and
 * runs the top-up activity several times, then opens an order form paid by company account whose
 * hint links to top-up. The topUp extension is the shared path: it opens the top-up activity,
 * types and confirms each amount, and, when a web payment fragment appears, loads that page's URL
 * as a browser would. It then reports the page as finished and brings the caller back to the
 * front. Server call counts and on-screen texts confirm the results.
 */
package ru.mibetec.client.ui.top_up

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.appAuth
import com.zenberel.delivery.client.backToFront
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.find
import com.zenberel.delivery.client.openFormWithTwoAddresses
import com.zenberel.delivery.client.openPaymentMethods
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.tapTextInDialog
import com.zenberel.delivery.client.typeKeys
import com.zenberel.delivery.client.viewOf
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment

/**
 * A company (store) account tops up its balance from the profile's payment methods, on the stand-in's
 * payment page, and a too-small amount is refused; an order paid by company account above the balance links to top-up,
 * and after that top-up the form's price lines still open and close.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class TopUpJobTest {

    /** Enters each of [amounts] on the amount step that [open] opens (the company row), then pays on the payment page as a browser does. */
    private fun Activity.topUp(vararg amounts: String, open: () -> Unit = { tapText(getString(StringResIds.paymentMethodLegalEntityAction)) }): TopUpBalanceActivity {
        // By default this taps the legal-entity row; the form test passes a click on the hint span
        // instead.
        open()
        // Picks up the top-up activity that open() has just started.
        val topUp = HostApp.next(TopUpBalanceActivity::class.java)
        for (amount in amounts) {
            val field = topUp.fragment<TopUpAmountFragment>()!!.requireView().findViewById<EditText>(R.id.top_up_balance_edit_text)!!
            // The field is cleared before typing, so new keys are not appended to the default
            // amount or to the minimum put back after a refusal.
            field.text.clear()
            field.typeKeys(amount)
            topUp.findViewById<View>(R.id.continue_button)!!.tap()
            HostApp.settle()
        }
        // With no web payment fragment on screen, for example after a refused amount or with no
        // amounts given, the activity is returned as it stands.
        val page = topUp.fragment<TopUpWebPaymentFragment>()?.let { find(it.requireView()) { view -> view is WebView } as WebView } ?: return topUp
        // Opening and reading the last loaded URL sends the request to the server, as a browser's
        // page load would. onPageFinished is then given the URL where the connection ended, which
        // after redirects can differ from the one loaded.
        val connection = URL(shadowOf(page).lastLoadedUrl).openConnection()
        connection.getInputStream().close()
        page.webViewClient.onPageFinished(page, connection.url.toString())
        HostApp.settle()
        // Returns the calling activity to the front before the next step uses it.
        backToFront()
        HostApp.settle()
        return topUp
    }

    @Test
    fun companyTopsUpTwiceAndItsOrderAboveTheBalanceLinksToTopUp() {
        val main = HostApp.start(MainActivity::class.java)
        HostApp.server.addStore("shop@example.com", "secret1", "Shop")
        appAuth.verifySmsCode("shop@example.com", "secret1").blockingGet()
        val methods = main.openPaymentMethods()

        // The amount step opens with the provider's default amount.
        val fresh = methods.topUp()
        HostApp.settle()
        val field = fresh.fragment<TopUpAmountFragment>()!!.requireView().findViewById<EditText>(R.id.top_up_balance_edit_text)!!
        assertTrue(field.text.toString(), "500" in field.text.toString())
        fresh.finish()

        // Below the provider's minimum the amount is refused, and the minimum is put in its place.
        val refused = methods.topUp("50")
        assertTrue(HostApp.describe(refused), "Rp 100" in HostApp.texts(refused.window.decorView))
        refused.finish()
        // Two accepted top-ups of 100 and 120 give the "Rp 220" balance expected on the payment
        // methods screen.
        methods.topUp("100")
        methods.topUp("120")
        assertTrue(HostApp.describe(methods), "Rp 220" in HostApp.texts(methods.window.decorView))

        // The order form paid by company account: the price is above the balance, and the hint links to top-up.
        methods.finish()
        main.backToFront()
        val form = main.openFormWithTwoAddresses()
        val block = form.fragment<ZenreRixPaymentFragment>()!!.requireView()
        // Opens the payment block, picks the legal entity in the dialog, confirms with the action
        // button and waits 2000 so the hint can appear.
        block.findViewById<View>(R.id.topContainer)!!.tap()
        HostApp.settle()
        tapTextInDialog(form.getString(StringResIds.LEGAL_ENTITY_TITLE))
        form.fragment<PaymentMethodSelectFragment>()!!.requireView().findViewById<View>(R.id.action_button)!!.tap()
        HostApp.settle(2000)
        val hint = block.findViewById<TextView>(R.id.hintTextView)!!
        // The block is expected to mention the Rp 220 balance and to show the hint, since the
        // price is above the balance.
        assertTrue(HostApp.texts(block).toString(), "Rp 220" in HostApp.texts(block) && hint.isShown)
        // Exactly one clickable span is expected in the hint, and clicking it opens the top-up.
        form.topUp("100") { (hint.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single().onClick(hint) }
        // Three top-up-balance calls are expected, for 100, 120 and the form's 100; the refused 50
        // and the default-only opening never reach the server.
        assertEquals(3, HostApp.server.calls().count { it == "top-up-balance" })

        // Back on the form, the price row opens the price lines with their size, and a tap beside them closes them.
        form.viewOf<ZenreRixRootFragment, View>(R.id.orderPriceContainer).tap()
        val panel = form.viewOf<ZenreRixRootFragment, View>(R.id.bottomPanel)
        assertTrue("${panel.width}x${panel.height}", panel.isShown && panel.height > 0)
        form.viewOf<ZenreRixRootFragment, View>(R.id.frameContainer).tap()
        assertFalse(panel.isShown)
    }
}
