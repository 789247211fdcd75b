/*
 * Starts the main screen and reads the Intercom client's messenger display count. It taps the chat
 * tab and checks that the count went up by exactly one. It also checks that an unidentified user
 * was registered and that the bottom bar kept its selection.
 */
package ru.mibetec.client.ui.chat

import app.resources.ResourceIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.ui.main.MainActivity
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's chat tab opens Intercom's messenger and leaves the bar on the tab it was on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ChatJobTest {

    @Test
    fun chatTabDisplaysIntercomMessenger() {
        val main = HostApp.start(MainActivity::class.java)
        // The count is read before the tap, so earlier displays do not affect the check.
        val before = Intercom.client().messengerDisplayCount
        main.openTab(ResourceIds.navigation_chat)
        assertEquals(before + 1, Intercom.client().messengerDisplayCount)
        // An unidentified user is registered for a signed-out visitor.
        assertTrue(Intercom.client().isUnidentifiedUserRegistered)
        // The chat tab is not a bar destination, so the selection stays on the orders list.
        assertEquals(ResourceIds.navigation_orders_list, main.findViewById<BottomNavigationView>(ResourceIds.bottom_navigation)!!.selectedItemId)
    }
}
