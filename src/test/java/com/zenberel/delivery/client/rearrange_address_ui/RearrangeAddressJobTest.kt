/*
 * Reorders three points of an order form on the re-arrange screen and checks that the order server
 * receives them in the new order. dragRowDown feeds raw MotionEvents to the RecyclerView: it
 * presses a row's handle to start a drag, then moves in half-row steps. The test adds a third
 * point, opens the re-arrange list and cancels a delete tapped by mistake. It drags the first
 * point to the end, applies, and compares the address fields shown on the form. It then submits
 * and reads the created order back through OrdersApi.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.submitAndConfirm
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.appApi
import com.zenberel.delivery.client.fragments
import com.zenberel.delivery.client.openFormWithTwoAddresses
import com.zenberel.delivery.client.pickAddress
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapTextInDialog
import com.zenberel.delivery.client.typeKeys
import com.zenberel.delivery.client.viewOf
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressFragment
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.model.order.remote.api.OrdersApi

/** Drags row [position] of the re-order list a row and a half down by its handle, as a finger does. */
private fun RecyclerView.dragRowDown(position: Int) {
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    // Every event shares this down time, so together they form a single gesture.
    val start = SystemClock.uptimeMillis()
    val y = row.top + row.height / 2f
    // Each event sits at x = 10 in the receiving view's coordinates and is recycled once
    // dispatched.
    fun touch(view: View, action: Int, y: Float) =
        MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 10f, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
    // The list receives the down first so it tracks the gesture; the down sent straight to
    // pairSecondImage, at its own vertical centre, starts the drag from the handle.
    touch(this, MotionEvent.ACTION_DOWN, y)
    touch(row.findViewById(R.id.pairSecondImage)!!, MotionEvent.ACTION_DOWN, row.height / 2f)
    // Half a row per step: for a 100-pixel row centred at y = 50, moves go to 100, 150 and 200,
    // and the up lands at 200, one and a half rows below the start.
    for (step in 1..3) touch(this, MotionEvent.ACTION_MOVE, y + step * row.height / 2f)
    touch(this, MotionEvent.ACTION_UP, y + 1.5f * row.height)
    // Idling one second lets the move animations finish before the next drag reads the row
    // positions.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** Three points of the order form re-ordered on the re-arrange screen; the order goes out in the new order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class RearrangeAddressJobTest {

    @Test
    fun threePointsReorderedAreSentInTheNewOrder() {
        signUpInApp("919876543210", "secret1", "Ann")
        val form = HostApp.start(MainActivity::class.java).openFormWithTwoAddresses()
        form.viewOf<ZenreRixAddAddressFragment, View>(R.id.valueText).tap()
        // The wait lets the new point's block appear before an address is picked into it.
        HostApp.settle(2000)
        form.pickAddress(2, "Kurla", "Bandra Kurla Complex")

        form.viewOf<ZenreRixRearrangeAddressFragment, View>(R.id.emptyText).tap()
        HostApp.settle()
        val list = form.viewOf<RearrangeAddressFragment, RecyclerView>(R.id.list)
        // A delete tapped by mistake and cancelled keeps the point.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.pairFirstImage)!!.tap()
        HostApp.settle()
        tapTextInDialog(form.getString(R.string.rearrange_address_delete_cancel))
        // The first point goes last, a row at a time.
        list.dragRowDown(0)
        list.dragRowDown(1)
        form.viewOf<RearrangeAddressFragment, View>(R.id.actionButton).tap()
        HostApp.settle(2000)
        val expected = listOf("Juhu Beach, Juhu, Mumbai", "Bandra Kurla Complex, Bandra East, Mumbai",
            "Gateway of India, Apollo Bandar, Colaba, Mumbai")
        // Address blocks are read in their fragment order, each from its addressEditText.
        assertEquals(expected, fragments(form.supportFragmentManager).filterIsInstance<ZenreRixAddressFragment>()
            .map { it.requireView().findViewById<TextView>(R.id.addressEditText)!!.text.toString() })

        form.viewOf<ZenreRixMatterFragment, View>(R.id.inputText).typeKeys("Documents")
        HostApp.settle(2000)
        form.submitAndConfirm()
        // The detail screen's orderId extra identifies the order just created.
        val id = HostApp.next(DetailOrderActivity::class.java).intent.getLongExtra("orderId", 0)
        // single() requires that getOrder returns exactly one order for this id.
        assertEquals(expected, appApi.createApi(OrdersApi::class.java).getOrder(id).blockingGet().orders.single().addresses.map { it.addressString })
    }
}
