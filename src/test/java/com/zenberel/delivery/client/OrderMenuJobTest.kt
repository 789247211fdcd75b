/*
 * Two Robolectric tests of the order menu on the orders page, with one order placed through the
 * API before the app starts. In the first, the backend moves the order on so that cancelling asks
 * for a reason. The cancel sheet must send nothing until a reason is chosen, and after that no
 * active orders may remain. In the second, the recipient gets their own phone number, and the
 * menu's Edit is used twice. The first edit appends to the matter and saves, and the saved order
 * must keep the number. The second edit must open a form showing the saved state.
 */
package com.zenberel.delivery.client

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment
import ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment
import ru.mibetec.model.order.remote.api.OrdersApi
import java.time.Duration

/**
 * A signed-in client opens the menu of an order a courier has taken and cancels it from
 * the cancel sheet with a reason; confirming before a reason is chosen cancels nothing. The menu's "Edit" opens the
 * order's form with the recipient's own number (not the masking one), saves a changed matter, and opens again on the order as it now stands.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class OrderMenuJobTest {

    @Test
    fun orderMenuOpensTheCancelSheetThatCancelsWithAReason() {
        val app = RuntimeEnvironment.getApplication() as App
        signUpInApp("919876543210", "secret1", "Ann")
        // The order is placed through the app's API client, so it belongs to the account just
        // signed up.
        val order = app.apiClient.placeOrder("Gateway of India, Mumbai", "Juhu Beach, Mumbai")
        // A courier takes the order, so cancelling asks for a reason.
        HostApp.server.advanceOrder(order.id!!)
        val main = HostApp.start(MainActivity::class.java)
        // The menu's clicks are taken only once the clock is past their 600 ms guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        HostApp.settle(1000)

        main.findViewById<View>(R.id.more_actions_click_area)!!.tap()
        HostApp.settle(1000)
        main.viewOf<OrderMenuFragment, View>(R.id.cancel_text_view).tap()
        HostApp.settle(1500)
        val sheet = main.fragment<OrderCancelFragment>()!!.requireView()
        val reasons = sheet.findViewById<RadioGroup>(R.id.group_reasons)!!
        // OK is tapped with no reason chosen, and no cancel call may reach the backend.
        sheet.findViewById<View>(R.id.ok_button)!!.tap()
        HostApp.settle(1000)
        assertFalse("cancel-order" in HostApp.server.calls())

        (reasons.getChildAt(0) as RadioButton).isChecked = true
        sheet.findViewById<View>(R.id.ok_button)!!.tap()
        HostApp.settle(2000)
        assertTrue("cancel-order" in HostApp.server.calls())
        // The check reads only the first page of 20 active orders.
        assertEquals(0, app.apiClient.createApi(OrdersApi::class.java)
            .getActiveOrders(0, 20).blockingGet().orders.size)
    }

    @Test
    fun orderMenuEditsAnOrderTwice() {
        signUpInApp("919876543210", "secret1", "Ann")
        // The recipient's own number; the stand-in hands the order back with a masking number beside it.
        val request = orderRequest("Gateway of India, Mumbai", "Juhu Beach, Mumbai")
        // Only point 2's contact phone is replaced, and point 1 keeps the request's own.
        val id = appApi.placeOrder(request.copy(addresses = listOf(request.addresses!![0],
            request.addresses!![1].copy(contactPhone = "6281234567890")))).id!!
        val main = HostApp.start(MainActivity::class.java)
        // The clock is advanced past the menu's click guard, as in the first test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        HostApp.settle(1000)
        // Opens the menu of the only order on the page, taps Edit, and returns the form after it
        // has settled.
        fun openEdit(): ZenreRixActivity {
            main.findViewById<View>(R.id.more_actions_click_area)!!.tap()
            HostApp.settle(1000)
            main.viewOf<OrderMenuFragment, View>(R.id.edit_text_view).tap()
            return HostApp.next(ZenreRixActivity::class.java).also { HostApp.settle(2000) }
        }

        val first = openEdit()
        val phone = fragments(first.supportFragmentManager).filterIsInstance<ZenreRixAddressFragment>()[1]
            .requireView().findViewById<TextView>(R.id.phoneEditText)!!
        // The phone field shows the number sent in the request, formatted as "+62 81234567890".
        assertEquals("+62 81234567890", phone.text.toString())
        // The typed keys go after the existing matter, so the saved matter becomes "Documents and
        // keys".
        first.viewOf<ZenreRixMatterFragment, View>(R.id.inputText).typeKeys(" and keys")
        HostApp.settle(2000)
        first.submitAndConfirm()
        HostApp.settle(2000)
        // The failure message lists every call the backend received.
        assertTrue(HostApp.server.calls().toString(), "edit-order" in HostApp.server.calls())
        val saved = appApi.createApi(OrdersApi::class.java).getOrder(id).blockingGet().orders.single()
        assertEquals("Documents and keys", saved.matter)
        // Saving the edit sends the recipient's own number back unchanged.
        assertEquals("6281234567890", saved.addresses[1].phone)
        // The form finishes once the edit has been saved.
        assertTrue(first.isFinishing)

        val second = openEdit()
        val texts = HostApp.texts(second.window.decorView)
        // The second form must show both addresses, and none of its texts may carry "#" followed
        // by the order's id.
        assertTrue(texts.toString(), texts.any { "Gateway" in it } && texts.any { "Juhu" in it } && texts.none { "#$id" in it })
        assertEquals("Documents and keys", second.viewOf<ZenreRixMatterFragment, TextView>(R.id.inputText).text.toString())
    }
}
