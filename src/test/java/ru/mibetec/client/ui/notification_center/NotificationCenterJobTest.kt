/*
 * Each test signs a client up, sets up server state, and reaches the Offers tab through
 * openOffers. The first test copies the offer's code and opens an order's notification. It checks
 * the notification's body and the read-marking call. The second test starts an order form from the
 * offer's code. It swaps in an unknown code and then the right one again, goes through the
 * confirmation, and places the order. It then compares the server's order with the prices the form
 * showed.
 */
package ru.mibetec.client.ui.notification_center

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.submitAndConfirm
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.appApi
import com.zenberel.delivery.client.closeWelcomeBanner
import com.zenberel.delivery.client.deleteKeys
import com.zenberel.delivery.client.find
import com.zenberel.delivery.client.pickAddress
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.placeOrder
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.typeKeys
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.model.order.remote.api.OrdersApi
import java.time.Duration
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment

/** The profile's notification centre lists what the server told the client about its order, opens it, and marks it read; an offer's promo code is copied from its row, or used for an order at its discount. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class NotificationCenterJobTest {

    /** From the app's start, the profile's notification centre on its Offers tab. */
    private fun openOffers(): NotificationCenterActivity {
        val main = HostApp.start(MainActivity::class.java)
        // The welcome banner is closed before any tap on the main screen.
        main.closeWelcomeBanner()
        main.openTab(ResourceIds.navigation_profile)
        // The item is below the fold: the client scrolls the menu down.
        main.viewOf<ProfileFragment, RecyclerView>(R.id.list).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        // Idling lets the scroll and its layout finish before the item is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // With unread news the item carries the unread badge after its title.
        main.tapText(main.getString(StringResIds.PROFILE_NOTIFICATION_CENTER) + "   ")
        val inbox = HostApp.next(NotificationCenterActivity::class.java)
        HostApp.settle(2000)
        inbox.tapText("Offers")
        HostApp.settle(2000)
        return inbox
    }

    @Test
    fun theInboxOpensTheOrdersNewsAndMarksItRead() {
        signUpInApp("919876543210", "secret1", "Ann")
        // The order's name and payment are used later to build the expected notification body.
        val order = appApi.placeOrder("Gateway of India, Mumbai", "Juhu Beach, Mumbai")
        HostApp.server.sendOffer("919876543210", "Welcome offer", "WELCOME10")
        // The offer's row: the client copies its promo code by the copy icon, then goes back to the orders.
        val inbox = openOffers()
        // Several rows may share the id, so only a shown button is taken.
        find(inbox.window.decorView) { it.id == R.id.copyPromoCodeButton && it.isShown }!!.tap()
        // The clipboard must hold exactly the code.
        assertEquals("WELCOME10", inbox.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        inbox.tapText("Orders")
        HostApp.settle(2000)
        inbox.tapText("Order ${order.name}")
        HostApp.settle(2000)
        val body = inbox.viewOf<NotificationDetailsFragment, TextView>(R.id.bodyView).text.toString()
        // The body must name the order and its payment. The describe output is the failure
        // message.
        assertEquals(HostApp.describe(inbox), "Order ${order.name} is created, price ${order.payment}. Looking for a courier.", body)
        // Only the presence of the read-marking call is checked, not how many times it was made.
        assertTrue("mark-notifications-as-read" in HostApp.server.calls())
    }

    @Test
    fun theOffersPromoCodeGivesTheOrderItsDiscount() {
        signUpInApp("919876543210", "secret1", "Ann")
        HostApp.server.sendOffer("919876543210", "Welcome offer", "WELCOME20")
        val inbox = openOffers()
        // The offer row's badge shows the code's discount.
        val badge = find(inbox.window.decorView) { it.id == R.id.discountBadge && it.isShown } as TextView
        assertEquals("Discount 20%", badge.text.toString())
        // The use button opens the order form with the offered code.
        find(inbox.window.decorView) { it.id == R.id.usePromoCodeButton && it.isShown }!!.tap()
        val form = HostApp.next(ZenreRixActivity::class.java)
        HostApp.settle(2000)
        // The first argument picks the route point: 0 for the first point, 1 for the second. The
        // other two are the typed query and the suggestion to choose.
        form.pickAddress(0, "Gateway", "Gateway of India")
        form.pickAddress(1, "Juhu", "Juhu Beach")
        form.viewOf<ZenreRixMatterFragment, View>(R.id.inputText).typeKeys("Documents")
        HostApp.settle(2000)
        // The code typed by hand: the offered one removed, an unknown one is refused, with no price and the matter kept;
        // the offered one typed back in its place gives the discounted price again.
        val promoField = form.viewOf<ZenreRixPromoCodeFragment, View>(R.id.editText)
        val promoAction = form.viewOf<ZenreRixPromoCodeFragment, View>(R.id.message)
        val price = form.viewOf<ZenreRixRootFragment, TextView>(R.id.orderPriceTextView)
        // This is the price with the offered code applied. It is kept for the later comparisons.
        val discounted = price.text.toString()
        // The first tap removes the offered code. The tap after typing applies NOPE10.
        promoAction.tap()
        promoField.typeKeys("NOPE10")
        promoAction.tap()
        HostApp.settle(2000)
        val refused = HostApp.texts(form.window.decorView)
        // Three things must hold at once: the refusal text, the kept matter, and an empty price.
        assertTrue("$refused", "Unknown promo code" in refused && "Documents" in refused && price.text.isEmpty())
        promoField.tap()
        // Six deletions clear "NOPE10" before the offered code is typed again.
        promoField.deleteKeys(6)
        promoField.typeKeys("WELCOME20")
        promoAction.tap()
        HostApp.settle(2000)
        // The same code must give back the same price text.
        assertEquals(discounted, price.text.toString())
        // Saves the digits of every visible text while the form shows both prices. Digits alone
        // ignore currency signs and separators.
        val shown = HostApp.texts(form.window.decorView).map { it.filter(Char::isDigit) }
        // The confirmation shows the form's price, the one the order is placed at; its back arrow returns to the form.
        form.viewOf<ZenreRixRootFragment, View>(R.id.secondaryButton).tap()
        HostApp.settle(2000)
        assertEquals(discounted, form.viewOf<ZenreRixConfirmationFragment, TextView>(R.id.emptyText).text.toString())
        // The back arrow is the ImageButton inside the confirmation's toolbar.
        find(form.viewOf<ZenreRixConfirmationFragment, View>(R.id.toolbar)) { it is ImageButton }!!.tap()
        assertEquals(HostApp.describe(form), discounted, price.text.toString())
        form.submitAndConfirm()
        // The order id comes from the detail screen's intent extra, with 0 if the extra is
        // missing.
        val id = HostApp.next(DetailOrderActivity::class.java).intent.getLongExtra("orderId", 0)
        // single() requires the server to return exactly one order.
        val order = appApi.createApi(OrdersApi::class.java).getOrder(id).blockingGet().orders.single()
        // create-order carried the code; the order costs 20% less than its full price, and the form showed both.
        assertEquals("WELCOME20", order.appliedPromocode)
        // BigDecimal equality counts scale, so the payment must carry two decimals. For example,
        // 250 times 0.8 is 200.00, and a payment of "200" would not match.
        assertEquals(order.undiscountedPaymentAmount!!.toBigDecimal().multiply("0.8".toBigDecimal()).setScale(2), order.payment!!.toBigDecimal())
        // Both the discounted and the full price must be among the digit strings the form showed.
        assertTrue("$shown", order.payment!!.filter(Char::isDigit) in shown && order.undiscountedPaymentAmount!!.filter(Char::isDigit) in shown)
    }
}
