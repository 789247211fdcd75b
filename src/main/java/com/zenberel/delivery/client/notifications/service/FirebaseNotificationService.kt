/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, wraps them as PushNotification or
 * PushToken, and hands them to the injected presenter, which decides what to show. The presenter
 * drives the display back through the NotificationServiceView methods, and each of them forwards
 * unchanged to a private AndroidNotificationServiceView. onCreate must inject, then initialize the
 * handler, then attach the view. onDestroy detaches it.
 */
package com.zenberel.delivery.client.notifications.service

import android.content.Context
import android.content.res.Configuration
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenberel.delivery.client.notifications.display.NotificationDisplay
import dagger.android.AndroidInjection
import javax.inject.Inject
import io.github.aakira.napier.log
import md.DetailOrderIntentFactory
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.push_token.local.PushToken

class FirebaseNotificationService : FirebaseMessagingService(), NotificationServiceView {

    @Inject
    lateinit var notificationShowManagerContract: NotificationDisplay

    @Inject
    lateinit var detailOrderIntentFactory: DetailOrderIntentFactory

    @Inject
    lateinit var presenter: NotificationServicePresenter

    /**
     * Created at construction but not usable until initialize runs in onCreate; every view method
     * below delegates here.
     */
    val notificationHandler = AndroidNotificationServiceView()

    override fun showNotification(parameters: NotificationParameters) {
        notificationHandler.showNotification(parameters)
    }

    override fun hideNotifications() {
        notificationHandler.hideNotifications()
    }

    override fun updateNotification(orderId: Long, parameters: NotificationParameters) {
        notificationHandler.updateNotification(orderId, parameters)
    }

    override fun setCountry(country: Country) {
        notificationHandler.setCountry(country)
    }

    override fun showNotificationWithText(index: Long, text: String, parameters: NotificationParameters) {
        notificationHandler.showNotificationWithText(index, text, parameters)
    }

    override fun removeNotification(index: Long, parameters: NotificationParameters) {
        notificationHandler.removeNotification(index, parameters)
    }

    override fun clearNotifications() {
        notificationHandler.clearNotifications()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs after the framework has applied the new configuration, so the presenter can refresh
        // locale-dependent state against it.
        presenter.updateLocale()
    }

    override fun onCreate() {
        log { "Firebase service initialized" }
        super.onCreate()
        // Fills the lateinit fields; reading them before this line throws
        // UninitializedPropertyAccessException.
        AndroidInjection.inject(this)

        initialize(this, notificationShowManagerContract, detailOrderIntentFactory)

        // Attached last, so any view call the presenter makes already finds the handler
        // initialized.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Both the raw data map and the full message go to the presenter unchanged; unlike the
        // Huawei path, no values are filtered here.
        presenter.handlePushNotification(
            PushNotification(message.data, message)
        )
    }

    override fun onNewToken(token: String) {
        log { "Firebase service received token" }
        // Tagged FIREBASE so the presenter receives the issuing provider along with the token
        // value.
        presenter.handleTokenReceived(PushToken(token, PushToken.Type.FIREBASE))
    }

    fun initialize(
        context: Context,
        notificationShowManager: NotificationDisplay,
        detailOrderIntentFactory: DetailOrderIntentFactory
    ) {
        notificationHandler.initialize(context, notificationShowManager, detailOrderIntentFactory)
    }

}
