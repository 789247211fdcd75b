package com.zenberel.delivery.client

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.model.order.remote.api.OrdersApi

/**
 * The order form (J09) with the address screen and the re-ordering (J10), from the app's start: a signed-in client
 * picks two addresses on the address screen, swaps them, names the matter, sees the stand-in's price, confirms and
 * gets the order; once it is delivered the orders page counts it in the volume discount (J11), and the next form
 * offers its matter and refuses a point without an address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class OrderFormJobTest {

    /** Taps address field [index], types [query] on the address screen, picks [row] and confirms; the screen's
     * result goes back to the form as Android hands it back. */
    private fun ZenreRixActivity.pickAddress(index: Int, query: String, row: String) {
        fragments(supportFragmentManager).filterIsInstance<ZenreRixAddressFragment>()[index]
            .requireView().findViewById<View>(R.id.addressEditText)!!.performClick()
        val screen = HostApp.next(AddressSelectionActivity::class.java)
        screen.findViewById<View>(R.id.addressEditText)!!.typeKeys(query)
        HostApp.settle(1500)
        screen.tapText(row)
        screen.findViewById<View>(R.id.confirmButton)!!.performClick()
        shadowOf(this).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        HostApp.settle(2000)
    }

    /** Drags the first row of the re-order list a row and a half down by its handle, as a finger does. */
    private fun RecyclerView.dragFirstRowDown() {
        val row = findViewHolderForAdapterPosition(0)!!.itemView
        val start = SystemClock.uptimeMillis()
        val y = row.height / 2f
        fun touch(view: View, action: Int, dy: Float) =
            MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 10f, y + dy, 0).also { view.dispatchTouchEvent(it) }.recycle()
        touch(this, MotionEvent.ACTION_DOWN, 0f)
        touch(row.findViewById(R.id.pairSecondImage)!!, MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..3) touch(this, MotionEvent.ACTION_MOVE, step * y)
        touch(this, MotionEvent.ACTION_UP, 3 * y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun clientOrdersTwoPickedAddressesAtTheStandInsPrice() {
        signUpInApp("919876543210", "secret1", "Ann")
        HostApp.start(MainActivity::class.java).openTab(ResourceIds.navigation_new_order)
        val form = HostApp.next(ZenreRixActivity::class.java)
        HostApp.settle(2000)
        form.pickAddress(0, "Gateway", "Gateway of India")
        form.pickAddress(1, "Juhu", "Juhu Beach")
        form.viewOf<ZenreRixRearrangeAddressFragment, View>(R.id.listContainer).performClick()
        HostApp.settle()
        form.viewOf<RearrangeAddressFragment, RecyclerView>(R.id.list).dragFirstRowDown()
        form.viewOf<RearrangeAddressFragment, View>(R.id.actionButton).performClick()
        form.viewOf<ZenreRixMatterFragment, View>(R.id.inputText).typeKeys("Documents")
        HostApp.settle(2000)
        val shown = HostApp.texts(form.window.decorView)
        form.viewOf<ZenreRixRootFragment, View>(R.id.secondaryButton).performClick()
        HostApp.settle(2000)
        form.viewOf<ZenreRixConfirmationFragment, View>(R.id.retryButton).performClick()
        val id = HostApp.next(DetailOrderActivity::class.java).intent.getLongExtra("orderId", 0)

        val api = (RuntimeEnvironment.getApplication() as App).apiClient.createApi(OrdersApi::class.java)
        val order = api.getOrder(id).blockingGet().orders.single()
        assertEquals(listOf("Juhu Beach, Juhu, Mumbai", "Gateway of India, Apollo Bandar, Colaba, Mumbai"),
            order.addresses.map { it.addressString })
        assertEquals("Documents", order.matter)
        assertTrue("${order.payment} in $shown", shown.any { it.filter(Char::isDigit) == order.payment!!.filter(Char::isDigit) })

        // Delivered, the order counts towards the volume discount the orders page shows beside its tiles.
        HostApp.server.finishOrder(id)
        val main = HostApp.start(MainActivity::class.java)
        HostApp.settle(2000)
        val page = HostApp.describe(main)
        assertTrue(page, "9 deliveries more to the next discount" in page && "Create order button text" in page)

        main.openTab(ResourceIds.navigation_new_order)
        val next = HostApp.next(ZenreRixActivity::class.java)
        HostApp.settle(2000)
        assertEquals(listOf("Documents"), HostApp.texts(next.viewOf<ZenreRixMatterFragment, ViewGroup>(R.id.suggestionContainerLinearLayout)))
        assertTrue(HostApp.describe(next), HostApp.texts(next.window.decorView).none { "Juhu" in it || "Gateway" in it })
        next.viewOf<ZenreRixAddAddressFragment, View>(R.id.listLayout).performClick()
        HostApp.settle(2000)
        next.viewOf<ZenreRixRootFragment, View>(R.id.secondaryButton).performClick()
        HostApp.settle(2000)
        assertNull(HostApp.describe(next), next.fragment<ZenreRixConfirmationFragment>())
        assertEquals(1, HostApp.server.calls().count { it == "create-order" })
    }
}
