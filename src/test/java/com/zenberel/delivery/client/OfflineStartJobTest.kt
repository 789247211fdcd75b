/*
 * Tests two first starts of the app. In the first, the backend is closed before the app starts.
 * The test checks that no maintenance fragment appears and that the order form shows the bundled
 * vehicle type. It then restarts a server on the same port only for as long as it takes to pick an
 * address. In the second, the server is up while a signed-out user picks a region, and the form
 * must show the server's pickup and drop-off prices.
 */
package com.zenberel.delivery.client

import android.os.Looper
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import deliverybackend.DeliveryBackendServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A first start with the server out of reach runs on the bundled config: no maintenance notice, and new order opens the form; a signed-out first start's form shows the server's prices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class OfflineStartJobTest {

    @Test
    fun firstStartWithoutTheServerOpensTheOrderForm() {
        // The port is kept so that the server restarted below answers at the base URL the app
        // already uses.
        val port = HostApp.server.port
        HostApp.server.close()
        val main = HostApp.start(MainActivity::class.java)
        // The start's notices are posted with a delay on the device clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(HostApp.describe(main), "MaintenanceFragment" in HostApp.describe(main))
        main.openTab(ResourceIds.navigation_new_order)
        val form = HostApp.next(ZenreRixActivity::class.java)
        HostApp.settle(2000)
        // The form runs on the bundled vehicle type and form type; once the server is in reach again, it takes an address.
        assertTrue(HostApp.describe(form), "Motorbike" in HostApp.texts(form.window.decorView))
        // use closes the restarted server once the address has been picked, so the rest of the
        // check runs without a backend.
        DeliveryBackendServer(port).start().use { form.pickAddress(0, "Gateway", "Gateway of India") }
        assertTrue(HostApp.describe(form), "Gateway of India, Apollo Bandar, Colaba, Mumbai" in HostApp.texts(form.window.decorView))
    }

    @Test
    fun signedOutFirstStartShowsTheForm() {
        val main = HostApp.start(MainActivity::class.java)
        // A signed-out start opens the region screen first, and Mumbai has to be picked before the
        // tabs can be used.
        HostApp.next(SelectRegionActivity::class.java).tapText("Mumbai")
        HostApp.settle()
        main.openTab(ResourceIds.navigation_new_order)
        val form = HostApp.next(ZenreRixActivity::class.java)
        HostApp.settle(2000)
        assertTrue(HostApp.describe(form), "Pickup 49.00, each drop-off 39.00" in HostApp.texts(form.window.decorView))
    }
}
