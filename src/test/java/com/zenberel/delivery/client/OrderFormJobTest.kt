package com.zenberel.delivery.client

import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order form (J09), from the app's start: a signed-in client taps "new order" and the form shows its blocks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class OrderFormJobTest {

    @Test
    fun newOrderTabOpensTheFormWithItsBlocks() {
        signUpInApp("919876543210", "secret1", "Ann")
        val main = HostApp.start(MainActivity::class.java)
        main.openTab(ResourceIds.navigation_new_order)
        val form = HostApp.next(ZenreRixActivity::class.java)
        HostApp.settle(2000)
        val screen = HostApp.describe(form)
        assertTrue(screen, "ZenreRixRootFragment" in screen && "ZenreRixSpaceFragment" in screen)
    }
}
