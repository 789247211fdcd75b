package com.zenberel.delivery.client

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import compose.order.request.ComposeAddressDto
import compose.order.request.ZenreRixRequest
import com.zenberel.delivery.client.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment
import ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import java.time.Duration

/**
 * J13, J16: a signed-in client opens the menu of an order a courier has taken and cancels it from
 * the cancel sheet with a reason; confirming before a reason is chosen cancels nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class OrderMenuJobTest {

    private fun point(address: String) = ComposeAddressDto(null, address, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, false, null, null, null)

    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> shown(main: MainActivity): T = all(main.supportFragmentManager).filterIsInstance<T>().single()

    @Test
    fun orderMenuOpensTheCancelSheetThatCancelsWithAReason() {
        val app = RuntimeEnvironment.getApplication() as App
        val phone = "919876543210"
        app.authProvider.requestSmsCode(phone, AuthProviderContract.SmsRequestSource.SIGNUP).blockingAwait()
        app.authProvider.registerUser(phone, HostApp.server.lastSmsCode(phone), "secret1", "Ann").blockingGet()
        val order = app.apiClient.createApi(ZenreRixApi::class.java).createOrder(ZenreRixRequest(null, null, null, null, null, "standard",
            null, null, null, null, null, "Documents", "cash", null, null,
            listOf(point("Gateway of India, Mumbai"), point("Juhu Beach, Mumbai")),
            null, null, null, null, null, 2, 8L, null, null, null, null)).blockingGet().order!!
        // A courier takes the order, so cancelling asks for a reason.
        HostApp.server.advanceOrder(order.id!!)
        val main = HostApp.start(MainActivity::class.java)
        // The menu's clicks are taken only once the clock is past their 600 ms guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        HostApp.settle(1000)

        main.findViewById<View>(R.id.more_actions_click_area)!!.performClick()
        HostApp.settle(1000)
        shown<OrderMenuFragment>(main).requireView().findViewById<View>(R.id.cancel_text_view)!!.performClick()
        HostApp.settle(1500)
        val sheet = shown<OrderCancelFragment>(main).requireView()
        val reasons = sheet.findViewById<RadioGroup>(R.id.group_reasons)!!
        sheet.findViewById<View>(R.id.ok_button)!!.performClick()
        HostApp.settle(1000)
        assertFalse("cancel-order" in HostApp.server.calls())

        (reasons.getChildAt(0) as RadioButton).isChecked = true
        sheet.findViewById<View>(R.id.ok_button)!!.performClick()
        HostApp.settle(2000)
        assertTrue("cancel-order" in HostApp.server.calls())
        assertEquals(0, app.apiClient.createApi(ru.mibetec.model.order.remote.api.OrdersApi::class.java)
            .getActiveOrders(0, 20).blockingGet().orders.size)
    }
}
