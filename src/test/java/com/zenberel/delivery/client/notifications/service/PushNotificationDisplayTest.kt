package com.zenberel.delivery.client.notifications.service

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.resources.StringResIds
import com.google.firebase.messaging.RemoteMessage
import com.zenberel.delivery.client.HostApp
import com.zenberel.delivery.client.signUpInApp
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J23: notification pushes, with and without a text, become notifications that open the notification center. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PushNotificationDisplayTest {

    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("sender").setData(mapOf(*data)).build()

    @Test
    fun notificationPushesWithAndWithoutTextOpenTheNotificationCenter() {
        val main = HostApp.start(MainActivity::class.java)
        signUpInApp("919876543210", "secret1", "Ann")
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()

        service.onMessageReceived(push("screen" to "notification", "notification_id" to "7", "title" to "Offers",
            "message" to "Half price today", "text" to "2", "push_id" to "p7"))
        service.onMessageReceived(push("screen" to "notification", "notification_id" to "8", "message" to "A new notice"))
        HostApp.settle()

        val app = RuntimeEnvironment.getApplication()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map {
            val opens = shadowOf(it.contentIntent).savedIntent
            assertEquals(NotificationCenterActivity::class.java.name, opens.component?.className)
            listOf(it.extras.getString(NotificationCompat.EXTRA_TITLE), it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString(),
                opens.getLongExtra("notificationId", 0).toString(), opens.getStringExtra("categoryId"))
        }
        assertEquals(setOf(listOf("Offers", "Half price today", "7", "2"),
            listOf(main.getString(StringResIds.DEFAULT_PUSH_TITLE), "A new notice", "8", "")), shown.toSet())
    }
}
