package com.zenberel.delivery.client

import app.request.RegisterUserRequest
import app.request.VerificationCodeRequest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import compose.order.request.ComposeAddressDto
import compose.order.request.ZenreRixRequest
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivity
import com.zenberel.delivery.client.ui.orders.detail.DetailOrderActivity
import com.zenberel.delivery.client.ui.orders.detailv2.DetailOrderV2Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import java.time.Duration

/** The orders list (J13), an order's details (J14) and the buyout web screen (J12), from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class OrderScreensJobTest {

    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun point(address: String) = ComposeAddressDto(null, address, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, false, null, null, null)

    /** A client registered through the app's AuthApi, signed in through its AuthProvider, with an order placed through its API. */
    private fun signedInWithOrder(): Long {
        val phone = "919876543210"
        val auth = app.apiClient.createApi(AuthApi::class.java)
        auth.requestVerificationCode(VerificationCodeRequest(phone, "signup")).blockingGet()
        auth.registerPerson(RegisterUserRequest(phone, HostApp.server.lastSmsCode(phone), "secret1", "Ann")).blockingGet()
        auth.logout().blockingGet()
        app.authProvider.loginWithEmail(phone, "secret1").blockingGet()
        val order = ZenreRixRequest(null, null, null, null, null, "standard", null, null, null, null, null,
            "Documents", "cash", null, null, listOf(point("Gateway of India, Mumbai"), point("Juhu Beach, Mumbai")),
            null, null, null, null, null, 2, 8L, null, null, null, null)
        return app.apiClient.createApi(ZenreRixApi::class.java).createOrder(order).blockingGet().order!!.id!!
    }

    @Test
    fun ordersListShowsTheOrderAndOpensItsDetails() {
        val id = signedInWithOrder()
        val main = HostApp.start(MainActivity::class.java)
        HostApp.settle(2000)
        val screen = HostApp.describe(main)
        println(screen)
        assertTrue(screen, "OrdersListFragment" in screen && "OrdersPageFragment" in screen)
        assertTrue(screen, "Gateway of India, Mumbai" in screen)

        var row: View = find(main.window.decorView) { it is TextView && it.text.toString() == "Order #5001" }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        // The row takes a click only 600 ms after the last one, counted on the device's uptime clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val detail = HostApp.next(DetailOrderActivity::class.java)
        assertEquals(id, detail.intent.getLongExtra("orderId", 0))
        val details = HostApp.describe(detail)
        println(details)
        assertTrue(details, "OrderDetailFragment" in details && "#5001" in details && "Documents" in details)
    }

    /** The newer detail screen (J14) shows a finished order in its fullscreen flow, titled with the order's number. */
    @Test
    fun finishedOrderOpensInTheFullscreenDetailsFlow() {
        val id = signedInWithOrder()
        HostApp.server.finishOrder(id)
        HostApp.start(MainActivity::class.java)
        // The intent the app's OrderDetailIntentFactory makes when the newer tracking screen is on.
        val intent = Intent(app, DetailOrderV2Activity::class.java).putExtra("orderId", id)
        val detail = Robolectric.buildActivity(DetailOrderV2Activity::class.java, intent).setup().get()
        HostApp.settle(2000)
        val screen = HostApp.describe(detail)
        println(screen)
        assertTrue(screen, "FullscreenDetailOrderV2FlowFragment" in screen && "DetailOrderV2Fragment" in screen)
        assertTrue(screen, "#5001" in screen)
    }

    /** The buyout web screen (J12) opens from the intent the app makes for it and shows its content. */
    @Test
    fun buyoutWebScreenOpens() {
        HostApp.start(MainActivity::class.java)
        val intent = ComposeBuyoutOrderWebActivity.createIntent(app)
        val buyout = Robolectric.buildActivity(ComposeBuyoutOrderWebActivity::class.java, intent).setup().get()
        HostApp.settle(1000)
        val screen = HostApp.describe(buyout)
        println(screen)
        assertTrue(screen, "ComposeBuyoutOrderWebFragment" in screen)
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }
}
