/*
 * Feeds FirebaseNotificationService data maps built by push, then reads the posted notifications
 * back through Robolectric's NotificationManager shadow. The first test sends two "notification"
 * screen pushes, one with a title and text and one with only a message. For each it checks the
 * title, the text and the notificationId and categoryId extras of the intent it opens, which must
 * target NotificationCenterActivity. The second test places two orders on the server and pushes a
 * "recipient_point" message for each order's second address. It then fires each notification's
 * intent and checks that the details screen opened shows the order number from the text.
 */
package com.zenberel.delivery.client.notifications.service

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.resources.StringResIds
import com.google.firebase.messaging.RemoteMessage
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.appApi
import com.zenberel.delivery.client.fragment
import com.zenberel.delivery.client.placeOrder
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Notification pushes, with and without a text, become notifications that open the notification center;
 * Recipient-point pushes become notifications that open their points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PushNotificationDisplayTest {

    /**
     * The message carries only data fields, so everything shown comes from the service's own
     * handling of them.
     */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("sender").setData(mapOf(*data)).build()

    @Test
    fun notificationPushesWithAndWithoutTextOpenTheNotificationCenter() {
        val main = HostApp.start(MainActivity::class.java)
        signUpInApp("919876543210", "secret1", "Ann")
        // buildService with create runs the service's onCreate, so onMessageReceived can be called
        // directly.
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()

        // The "text" value "2" is expected back as the categoryId extra of the opened intent.
        service.onMessageReceived(push("screen" to "notification", "notification_id" to "7", "title" to "Offers",
            "message" to "Half price today", "text" to "2", "push_id" to "p7"))
        // This push has no title, so the expected title is DEFAULT_PUSH_TITLE and the categoryId
        // comes out empty.
        service.onMessageReceived(push("screen" to "notification", "notification_id" to "8", "message" to "A new notice"))
        HostApp.settle()

        val app = RuntimeEnvironment.getApplication()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map {
            // savedIntent is the Intent that the notification's PendingIntent wraps.
            val opens = shadowOf(it.contentIntent).savedIntent
            assertEquals(NotificationCenterActivity::class.java.name, opens.component?.className)
            listOf(it.extras.getString(NotificationCompat.EXTRA_TITLE), it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString(),
                opens.getLongExtra("notificationId", 0).toString(), opens.getStringExtra("categoryId"))
        }
        // The comparison uses sets, so the order in which notifications were posted is not
        // checked.
        assertEquals(setOf(listOf("Offers", "Half price today", "7", "2"),
            listOf(main.getString(StringResIds.DEFAULT_PUSH_TITLE), "A new notice", "8", "")), shown.toSet())
    }

    @Test
    fun recipientPointPushesOpenTheirPoints() {
        HostApp.start(MainActivity::class.java)
        signUpInApp("919876543210", "secret1", "Ann")
        val orders = listOf(appApi.placeOrder("Gateway of India, Mumbai", "Juhu Beach, Mumbai"), appApi.placeOrder("Juhu Beach, Mumbai", "Bandra Fort, Mumbai"))
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        // addresses[1] is each order's second point; its id goes into the push and the order id
        // into its message.
        for (order in orders) service.onMessageReceived(push("screen" to "recipient_point",
            "recipient_point_id" to "${order.addresses[1].id.value}", "message" to "Parcel of #${order.id}"))
        HostApp.settle()

        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString() to it.contentIntent }
        assertEquals(orders.map { "Parcel of #${it.id}" }.toSet(), shown.map { it.first }.toSet())
        for ((text, intent) in shown) {
            // Sending the PendingIntent starts the activity, which HostApp.next then returns.
            intent.send()
            val screen = HostApp.next(DetailRecipientPointActivity::class.java)
            val details = HostApp.texts(screen.fragment<DetailRecipientPointFragment>()!!.requireView()).joinToString()
            // removePrefix turns a text like "Parcel of #12" into "#12", so the details must
            // contain "Order number title: #12".
            assertTrue(details, "Order number title: " + text.removePrefix("Parcel of ") in details)
        }
    }
}
