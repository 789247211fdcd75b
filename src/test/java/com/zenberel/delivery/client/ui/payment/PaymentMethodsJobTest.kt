/*
 * Drives the whole card flow through the running app. It signs up, opens the profile's payment
 * methods, binds two cards on the card page, deletes one in edit mode, then picks the remaining
 * card in the new-order form's payment block. Every step goes through helpers that tap views and
 * settle the main looper, so each assertion reads the screen only after queued work has run. Cards
 * are found by their titles, which start with a bullet and a space, and the same expiry string is
 * expected wherever a card is shown.
 */
package com.zenberel.delivery.client.ui.payment

import android.view.View
import android.widget.TextView
import com.zenberel.delivery.client.backToFront
import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.enterCard
import com.zenberel.delivery.client.find
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.openCardPage
import com.zenberel.delivery.client.openPaymentMethods
import com.zenberel.delivery.client.closeWelcomeBanner
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.settle
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment

/** Cards bound on the card page are listed in the profile's payment methods, chosen in the order form and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PaymentMethodsJobTest {

    /** The shown card titles ("• 1234") under [view]. */
    private fun cards(view: View) = HostApp.texts(view).filter { it.startsWith("\u2022 ") }

    @Test
    fun cardsBoundOnTheCardPageAreListedChosenInTheOrderFormAndDeleted() {
        val main = HostApp.start(MainActivity::class.java)
        signUpInApp("919876543210", "secret1", "Ann")
        val methods = main.openPaymentMethods()
        val screen = methods.window.decorView
        // Each title is the bullet followed by the last four digits of a number entered below, in
        // binding order: 4111111111111111 gives 1111 and 4242424242424242 gives 4242.
        val bound = listOf("\u2022 1111", "\u2022 4242")
        enterCard(methods.openCardPage(), "4111111111111111")
        enterCard(methods.openCardPage(), "4242424242424242")
        // The flow has closed, and the new cards are listed.
        assertEquals(HostApp.describe(methods), null, methods.fragment<BankCardBindingFlowFragment>())
        assertEquals(bound, cards(screen))
        // The stand-in's cards expire at the end of the month four years on in the region's zone, read as that month wherever shown.
        val expiry = DateTimeFormatter.ofPattern("MM/yy").format(YearMonth.now(ZoneId.of("Asia/Kolkata")).plusYears(4))
        // Exactly two matches are expected, one expiry line per bound card, with the month
        // computed at run time so the check holds in any month.
        assertEquals(HostApp.texts(screen).toString(), 2, HostApp.texts(screen).count { it == expiry })

        // Edit mode is needed before the delete buttons can be used.
        methods.tapText(methods.getString(StringResIds.paymentMethodsEdit))
        settle()
        // The delete button is looked up inside the title's parent row, so only the first card is
        // removed.
        val firstRow = find(screen) { it is TextView && it.text.toString() == bound[0] }!!.parent as View
        firstRow.findViewById<View>(ResourceIds.imageViewsImageButton)!!.tap()
        settle()
        methods.tapText(methods.getString(StringResIds.paymentMethodsDone))
        settle()
        // After Done leaves edit mode, only the second card is listed.
        assertEquals(listOf(bound[1]), cards(screen))

        // Back on the main screen, the new order form offers the remaining card.
        methods.finish()
        main.backToFront()
        // The banner left after sign-up is closed before the tab bar is tapped.
        main.closeWelcomeBanner()
        main.openTab(ResourceIds.navigation_new_order)
        // Opening the new-order tab starts the form as its own activity, which is taken as the
        // next one started.
        val form = HostApp.next(ZenreRixActivity::class.java)
        settle()
        val block = form.fragment<ZenreRixPaymentFragment>()!!.requireView()
        // Tapping the payment block's top container opens the selection sheet as a fragment of the
        // form.
        block.findViewById<View>(R.id.topContainer)!!.tap()
        settle()
        val sheet = form.fragment<PaymentMethodSelectFragment>()!!.requireView()
        assertEquals(listOf(bound[1]), cards(sheet))
        assertTrue(HostApp.texts(sheet).toString(), expiry in HostApp.texts(sheet))
        find(sheet) { it is TextView && it.text.toString() == bound[1] }!!.tap()
        settle()
        // The action button confirms the choice; the block must then show the chosen card and its
        // expiry.
        sheet.findViewById<View>(R.id.action_button)!!.tap()
        settle()
        assertEquals(listOf(bound[1]), cards(block))
        assertTrue(HostApp.texts(block).toString(), expiry in HostApp.texts(block))
    }
}
