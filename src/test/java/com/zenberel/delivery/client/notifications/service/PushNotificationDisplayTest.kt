package com.zenberel.delivery.client.notifications.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.AppComponentHolder
import app.BaseComponent
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import com.zenberel.delivery.client.notifications.display.NotificationShowManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandler
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract

class NotificationTestApp : AppComponentHolder() {
    override fun baseComponent(): BaseComponent = throw UnsupportedOperationException()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = NotificationTestApp::class)
class PushNotificationDisplayTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val manager get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Interface stand-in: false for Boolean members, the given text for getString, else null. */
    private inline fun <reified T> fake(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, m, _ ->
        when {
            m.returnType == Boolean::class.javaPrimitiveType -> false
            m.name == "getString" -> "Default title"
            else -> null
        }
    } as T

    private val globalHandler = GlobalPushHandler()

    private fun presenter() = NotificationServicePresenter(
        Country.IN, fake(), globalHandler, fake(), fake(), fake(), fake(), fake(), fake()
    ).apply {
        attachView(object : NotificationServiceView {
            override fun showNotification(parameters: NotificationParameters) =
                NotificationShowManager().showNotification(
                    context, parameters.sequenceNumber, parameters.title, parameters.message,
                    Intent(), parameters.channel
                )
            override fun updateNotification(id: Long, parameters: NotificationParameters) {}
            override fun showNotificationWithText(id: Long, text: String?, parameters: NotificationParameters) {}
            override fun hideNotifications() {}
            override fun removeNotification(id: Long, parameters: NotificationParameters) {}
            override fun clearNotifications() {}
            override fun setCountry(country: Country) {}
        })
    }

    @Test
    fun pushBecomesNotificationOnGeneralChannel() {
        AppNotificationChannel.createDefaultChannels()
        presenter().handlePushNotification(
            PushNotification(mapOf("title" to "Courier assigned", "message" to "On the way"), null)
        )

        val shown = shadowOf(manager).allNotifications.single()
        assertEquals(AppNotificationChannel.GENERAL, shown.channelId)
        assertEquals("Courier assigned", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("On the way", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertTrue(manager.notificationChannels.any { it.id == AppNotificationChannel.GENERAL })
    }

    @Test
    fun emptyTitleFallsBackToDefaultPushTitle() {
        presenter().handlePushNotification(PushNotification(mapOf("message" to "Hello"), null))

        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Default title", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
    }

    @Test
    fun pushThrownAwayBySubscriberIsNotShown() {
        globalHandler.addCallback(object : GlobalPushHandlerContract.Callback {
            override fun handle(pushNotification: PushNotification) = GlobalPushHandlerContract.Action.THROW_AWAY
        })
        presenter().handlePushNotification(PushNotification(mapOf("message" to "Hidden"), null))

        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
