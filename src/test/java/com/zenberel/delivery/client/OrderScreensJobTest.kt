package com.zenberel.delivery.client

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment
import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowFragment
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2FlowFragment
import com.zenberel.delivery.client.ui.orders.messages.OrderMessagesFragment
import com.zenberel.delivery.client.ui.orders.messages.UnreadIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The orders list, an order's details, older and newer, with its courier and messages, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class OrderScreensJobTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** A signed-in client with a new order, #5001 (insurance 10000, buyout 100 on point 1, taking 150 on point 2), and #5002 (none)
     * that a courier has taken; the orders list as the app opens it. */
    private fun listOfTwoOrders(): MainActivity {
        signUpInApp("919876543210", "secret1", "Ann")
        app.apiClient.placeOrder(orderRequest("Gateway of India, Mumbai", "Juhu Beach, Mumbai").run { copy(insurance = "10000",
            addresses = listOf(addresses!![0].copy(buyout = "100"), addresses!![1].copy(taking = "150"))) })
        HostApp.server.advanceOrder(app.apiClient.placeOrder("Juhu Beach, Mumbai", "Bandra Fort, Mumbai").id!!)
        return HostApp.start(MainActivity::class.java).also { HostApp.settle(1000); it.closeWelcomeBanner() }
    }

    /** Taps the row of order [name] once the click guard's 600 ms have passed on the device clock, and returns the screen it opens. */
    private fun <T : Activity> Activity.openOrder(name: String, screen: Class<T>): T {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapText("Order $name")
        return HostApp.next(screen).also { settle() }
    }

    private fun shown(activity: Activity) = HostApp.describe(activity)

    /** Taps, by finger, the title of point [address] in the newer details, which opens its lines (phone, buyout, taking). */
    private fun Activity.openPoint(address: String) =
        find(window.decorView) { it.id == R.id.expandable_title && (it as TextView).text == address }!!.tap().also { settle() }

    /** The screen once it shows [text] (or after ten rounds of the app's work), as the answers of a busy host come late. */
    private fun Activity.showing(text: String): String {
        repeat(10) { HostApp.describe(this).let { if (text in it) return it }; settle() }
        return HostApp.describe(this)
    }

    @Test
    fun ordersOpenInTheDetailsWithTheirCourierAndMessages() {
        val main = listOfTwoOrders()
        val placed = main.openOrder("#5001", DetailOrderActivity::class.java)
        assertTrue(shown(placed), "Order title: #5001" in shown(placed) && "Documents" in shown(placed))
        // Its pickup point has no phone: neither a number nor a call button shows there.
        val pickup = find(placed.window.decorView) { it.id == R.id.addressTitle && (it as TextView).text.toString() == "Gateway of India, Mumbai" }!!.parent as View
        assertTrue(shown(placed), listOf(R.id.phone, R.id.callButton).none { pickup.findViewById<View>(it)!!.isShown })
        placed.finish()

        val taken = main.openOrder("#5002", DetailOrderActivity::class.java)
        assertTrue(shown(taken), "Ravi Kumar" in shown(taken))
        find(taken.window.decorView) { it is UnreadIndicatorView }!!.tap()
        val messages = taken.showing("Courier Ravi Kumar is assigned to order #5002.")
        assertTrue(messages, taken.fragment<OrderMessagesFragment>() != null && "Courier Ravi Kumar is assigned to order #5002." in messages)
        taken.finish()

        // Finished, from the history tab: its status names the finish date and time once, in the text's {date} slot.
        HostApp.server.finishOrder(5002)
        main.tapText(main.getString(R.string.orders_list_tab_history))
        HostApp.settle(1000)
        val finished = main.openOrder("#5002", DetailOrderActivity::class.java)
        val status = (find(finished.window.decorView) { it.id == R.id.status_text } as TextView).text.toString()
        assertTrue(status, status.startsWith(main.getString(R.string.order_status_completed).substringBefore("{date}")) &&
            "{date}" !in status && Regex("\\d:\\d\\d").findAll(status).count() == 1)
    }

    /** A point's note shows once in the order's details, and its way-in instructions on their own line. */
    @Test
    fun aPointsNoteShowsOnceInTheDetails() {
        signUpInApp("919876543210", "secret1", "Ann")
        app.apiClient.placeOrder(orderRequest("Gateway of India, Mumbai", "Juhu Beach, Mumbai").run {
            copy(addresses = listOf(addresses!![0].copy(note = "Ring twice", invisibleMileNavigationInstructions = "Gate 3"), addresses!![1])) })
        val main = HostApp.start(MainActivity::class.java).also { HostApp.settle(1000); it.closeWelcomeBanner() }
        val texts = HostApp.texts(main.openOrder("#5001", DetailOrderActivity::class.java).window.decorView)
        assertTrue(texts.toString(), texts.count { it == "Ring twice" } == 1 && "Gate 3" in texts)
    }

    /** A signed-in client with no orders is told so on the orders page, in words, not by the text's key. */
    @Test
    fun aClientWithNoOrdersSeesTheEmptyOrdersText() {
        signUpInApp("919876543210", "secret1", "Ann")
        val main = HostApp.start(MainActivity::class.java).also { HostApp.settle(1000) }
        val page = main.showing(main.getString(R.string.orders_page_empty_active))
        assertTrue(page, main.getString(R.string.orders_page_empty_active) in page && "orders_page_empty_active" !in page)
    }

    /** With the newer tracking screen switched on in the debug menu, an order's row opens it on the map with its details, there #5001's
     * buyout, taking and insurance, then its messages; a finished one's row (history tab) in the fullscreen details, with no Rp 0 line. */
    @Test
    fun ordersOpenInTheNewerDetailsWithTheirCourierAndMessages() {
        val main = listOfTwoOrders()
        main.switchOnInDevMenu("shouldShowNewOrderTrackingScreen")
        val placed = main.openOrder("#5001", DetailOrderV2Activity::class.java)
        assertTrue(shown(placed), placed.fragment<DetailOrderMapV2FlowFragment>() != null && "Gateway of India, Mumbai" in shown(placed))
        // The details' panel, dragged up by its top edge to the top of the screen, settles expanded.
        placed.viewOf<DetailOrderMapV2FlowFragment, View>(R.id.detailsBottomPanel).run { dragUp(IntArray(2).also { getLocationInWindow(it) }[1].toFloat(), 10f) }
        placed.openPoint("Gateway of India, Mumbai")
        placed.openPoint("Juhu Beach, Mumbai")
        val amounts = shown(placed)
        assertTrue(amounts, "Address buyout label, Rp 100, Juhu Beach, Mumbai," in amounts && "Address taking label, Rp 150," in amounts &&
            "Order insurance label, Rp 10.000" in amounts && "Rp 0" !in HostApp.texts(placed.window.decorView))
        placed.finish()

        val taken = main.openOrder("#5002", DetailOrderV2Activity::class.java)
        assertTrue(shown(taken), "Ravi Kumar" in shown(taken))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        taken.viewOf<DetailOrderV2Fragment, View>(R.id.callButton).tap()
        assertEquals("tel:+62 8000007001", shadowOf(app).nextStartedActivity.data.toString())
        taken.viewOf<DetailOrderMapV2FlowFragment, View>(R.id.messagesFrame).tap()
        val messages = taken.showing("Courier Ravi Kumar is assigned to order #5002.")
        assertTrue(messages, taken.fragment<OrderMessagesFragment>() != null && "Courier Ravi Kumar is assigned to order #5002." in messages &&
            taken.viewOf<OrderMessagesFragment, View>(R.id.messagesView).run { width > 0 && height > 0 })
        taken.finish()

        HostApp.server.finishOrder(5002)
        main.tapText(main.getString(R.string.orders_list_tab_history))
        HostApp.settle(1000)
        val finished = main.openOrder("#5002", DetailOrderV2Activity::class.java)
        assertTrue(shown(finished), finished.fragment<FullscreenDetailOrderV2FlowFragment>() != null &&
            "Ravi Kumar" in shown(finished))
        finished.openPoint("Juhu Beach, Mumbai")
        finished.openPoint("Bandra Fort, Mumbai")
        assertTrue(shown(finished), "Address phone label" in shown(finished) && "Rp 0" !in HostApp.texts(finished.window.decorView))
    }
}
