package ru.mibetec.client.ui.notification_center

import android.content.ClipboardManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.resources.StringResIds
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.appApi
import com.zenberel.delivery.client.closeWelcomeBanner
import com.zenberel.delivery.client.find
import com.zenberel.delivery.client.openTab
import com.zenberel.delivery.client.placeOrder
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.tap
import com.zenberel.delivery.client.tapText
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.viewOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment

/** J21: the profile's notification centre lists what the server told the client about its order, opens it, and marks it read; an offer's promo code is copied from its row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class NotificationCenterJobTest {

    @Test
    fun theInboxOpensTheOrdersNewsAndMarksItRead() {
        signUpInApp("919876543210", "secret1", "Ann")
        val order = appApi.placeOrder("Gateway of India, Mumbai", "Juhu Beach, Mumbai")
        HostApp.server.sendOffer("919876543210", "Welcome offer", "WELCOME10")
        val main = HostApp.start(MainActivity::class.java)
        main.closeWelcomeBanner()
        main.openTab(ResourceIds.navigation_profile)
        // The item is below the fold: the client scrolls the menu down.
        main.viewOf<ProfileFragment, RecyclerView>(R.id.list).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The order's news is unread: the item carries the unread badge after its title.
        main.tapText(main.getString(StringResIds.PROFILE_NOTIFICATION_CENTER) + "   ")
        val inbox = HostApp.next(NotificationCenterActivity::class.java)
        HostApp.settle(2000)
        // The offer's row: the client copies its promo code by the copy icon, then goes back to the orders.
        inbox.tapText("Offers")
        HostApp.settle(2000)
        find(inbox.window.decorView) { it.id == R.id.copyPromoCodeButton && it.isShown }!!.tap()
        assertEquals("WELCOME10", inbox.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        inbox.tapText("Orders")
        HostApp.settle(2000)
        inbox.tapText("Order ${order.name}")
        HostApp.settle(2000)
        val body = inbox.viewOf<NotificationDetailsFragment, TextView>(R.id.bodyView).text.toString()
        assertEquals(HostApp.describe(inbox), "Order ${order.name} is created, price ${order.payment}. Looking for a courier.", body)
        assertTrue("mark-notifications-as-read" in HostApp.server.calls())
    }
}
