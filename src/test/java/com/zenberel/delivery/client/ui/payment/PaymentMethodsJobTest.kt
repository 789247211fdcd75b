package com.zenberel.delivery.client.ui.payment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.zenberel.delivery.client.backToFront
import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStrings
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment

/** J19: cards bound on the card page are listed in the profile's payment methods, chosen in the order form and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PaymentMethodsJobTest {

    private fun settle() {
        HostApp.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The shown card titles ("• 1234") under [view]. */
    private fun cards(view: View) = HostApp.texts(view).filter { it.startsWith("\u2022 ") }

    /** Opens the card flow from the add-card row and its explanation; returns the card page. */
    private fun PaymentMethodsProfileActivity.openCardPage(): WebView {
        tapText(getString(StringResIds.paymentMethodsAddBankCard))
        settle()
        tapText(getString(BankCardBindingStrings.stringSubtitle))
        settle()
        return fragment<BankCardBindingWebFragment>()!!.requireView().all().filterIsInstance<WebView>().last()
    }

    /** What the browser does with the card page: the card is entered and the page goes where the server sends it. */
    private fun enterCard(page: WebView) {
        val connection = URL(shadowOf(page).lastLoadedUrl).openConnection() as HttpURLConnection
        connection.inputStream.close()
        page.webViewClient.onPageFinished(page, connection.url.toString())
        settle()
    }

    @Test
    fun cardsBoundOnTheCardPageAreListedChosenInTheOrderFormAndDeleted() {
        val main = HostApp.start(MainActivity::class.java)
        signUpInApp("919876543210", "secret1", "Ann")
        main.openTab(ResourceIds.navigation_profile)
        settle()
        main.tapText(main.getString(StringResIds.PROFILE_PAYMENT_METHODS))
        val methods = HostApp.next(PaymentMethodsProfileActivity::class.java)
        settle()
        val screen = methods.window.decorView
        val bound = mutableListOf<String>()
        repeat(2) {
            enterCard(methods.openCardPage())
            // The flow has closed, and the new card is listed.
            assertEquals(HostApp.describe(methods), null, methods.fragment<BankCardBindingFlowFragment>())
            bound += cards(screen).single { it !in bound }
        }
        assertEquals(bound, cards(screen))
        // The stand-in's cards expire at the end of the month four years on, read as that month wherever shown.
        val expiry = DateTimeFormatter.ofPattern("MM/yy").format(YearMonth.now(ZoneOffset.UTC).plusYears(4))
        assertEquals(HostApp.texts(screen).toString(), 2, HostApp.texts(screen).count { it == expiry })

        // A card page closed without a card adds nothing.
        methods.openCardPage()
        methods.fragment<BankCardBindingWebFragment>()!!.requireView().findViewById<View>(R.id.back_button)!!.performClick()
        settle()
        assertEquals(HostApp.describe(methods), null, methods.fragment<BankCardBindingFlowFragment>())
        assertEquals(bound, cards(screen))

        methods.tapText(methods.getString(StringResIds.paymentMethodsEdit))
        settle()
        val firstRow = screen.all().first { it is TextView && it.text.toString() == bound[0] }.parent as View
        firstRow.findViewById<View>(ResourceIds.imageViewsImageButton)!!.performClick()
        settle()
        methods.tapText(methods.getString(StringResIds.paymentMethodsDone))
        settle()
        assertEquals(listOf(bound[1]), cards(screen))

        // Back on the main screen, the new order form offers the remaining card.
        methods.finish()
        main.backToFront()
        settle()
        main.openTab(ResourceIds.navigation_new_order)
        val form = HostApp.next(ZenreRixActivity::class.java)
        settle()
        val block = form.fragment<ZenreRixPaymentFragment>()!!.requireView()
        block.findViewById<View>(R.id.topContainer)!!.performClick()
        settle()
        val sheet = form.fragment<PaymentMethodSelectFragment>()!!.requireView()
        assertEquals(listOf(bound[1]), cards(sheet))
        assertTrue(HostApp.texts(sheet).toString(), expiry in HostApp.texts(sheet))
        val row = sheet.all().first { it is TextView && it.text.toString() == bound[1] }
        var clickable = row
        while (!clickable.isClickable) clickable = clickable.parent as View
        clickable.performClick()
        settle()
        sheet.findViewById<View>(R.id.action_button)!!.performClick()
        settle()
        assertEquals(listOf(bound[1]), cards(block))
        assertTrue(HostApp.texts(block).toString(), expiry in HostApp.texts(block))
    }
}
