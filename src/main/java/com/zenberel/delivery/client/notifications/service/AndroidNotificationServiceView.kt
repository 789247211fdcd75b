/*
 * Builds Android intents for incoming pushes and passes each one to NotificationDisplay, along
 * with the sequence number, title, message and channel from NotificationParameters. The presenter
 * picks the screen by calling one of the view methods: the splash screen, an order detail screen,
 * a recipient point screen or the notification center. hideNotifications and clearNotifications
 * work as a pair around one partial wake lock kept in a field. Dependencies come from injection or
 * from initialize, and they must be set before any show method runs.
 */
package com.zenberel.delivery.client.notifications.service

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.PowerManager
import com.zenberel.delivery.client.notifications.display.NotificationDisplay
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.splash.SplashActivity
import javax.inject.Inject
import md.DetailOrderIntentFactory
import yd.DetailRecipientPointIntentFactory
import ru.mibetec.base.model.country.Country

class AndroidNotificationServiceView : NotificationServiceView {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var notificationShowManager: NotificationDisplay

    @Inject
    lateinit var detailOrderIntentFactory: DetailOrderIntentFactory

    @Inject
    lateinit var detailRecipientPointIntentFactory: DetailRecipientPointIntentFactory

    /**
     * Holds the lock between hideNotifications and clearNotifications, and is null while no lock
     * is held.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Sets only three of the four dependencies, so detailRecipientPointIntentFactory still depends
     * on injection, and removeNotification throws for an unset lateinit if injection never ran.
     */
    fun initialize(
        context: Context,
        notificationShowManager: NotificationDisplay,
        detailOrderIntentFactory: DetailOrderIntentFactory
    ) {
        this.context = context
        this.notificationShowManager = notificationShowManager
        this.detailOrderIntentFactory = detailOrderIntentFactory
    }

    fun showIntent(intent: Intent, parameters: NotificationParameters) {
        notificationShowManager.showNotification(
            context,
            parameters.sequenceNumber,
            parameters.title,
            parameters.message,
            intent,
            parameters.channel
        )
    }

    override fun showNotification(parameters: NotificationParameters) {
        showIntent(SplashActivity.createIntent(context, parameters.pushId), parameters)
    }

    // Keeps the CPU awake while the push target is loaded; released in clearNotifications()
    @SuppressLint("WakelockTimeout")
    override fun hideNotifications() {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "DeliveryClient::NotificationServiceWakeLock"
        )
        // If a second push acquires a lock before clearNotifications runs, the older lock is
        // released here first so it isn't left held forever.
        this.wakeLock?.release()
        wakeLock.acquire()
        this.wakeLock = wakeLock
    }

    override fun updateNotification(id: Long, parameters: NotificationParameters) {
        // The factory takes a non-null id, so a push without pushId passes an empty string.
        showIntent(
            detailOrderIntentFactory.createPushIntent(context, id, parameters.pushId ?: ""),
            parameters
        )
    }

    override fun setCountry(country: Country) {
        val configuration = Configuration()
        // Configuration.setLocale exists from API 24, and older versions assign the deprecated
        // locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(country.systemLocale)
        } else {
            @Suppress("DEPRECATION")
            configuration.locale = country.systemLocale
        }

        // The fresh Configuration carries only the locale, and it is applied to the same context
        // that later builds the intents.
        context.resources.updateConfiguration(
            configuration, context.resources.displayMetrics
        )
    }

    override fun showNotificationWithText(
        id: Long,
        text: String?,
        parameters: NotificationParameters
    ) {
        showIntent(
            NotificationCenterActivity.createIntent(
                context,
                id,
                text,
                parameters.pushId
            ),
            parameters
        )
    }

    override fun removeNotification(id: Long, parameters: NotificationParameters) {
        // The fetched recipient point is not passed here, only the id from the push.
        showIntent(
            detailRecipientPointIntentFactory.createIntent(context, id, parameters.pushId ?: ""),
            parameters
        )
    }

    override fun clearNotifications() {
        wakeLock?.release()
        wakeLock = null
    }

}
