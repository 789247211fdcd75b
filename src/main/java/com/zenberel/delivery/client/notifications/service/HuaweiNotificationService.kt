/*
 * Receives Huawei push messages and token refreshes, wraps them as PushNotification or PushToken,
 * and passes them to the injected presenter, following the same flow as the Firebase service. The
 * presenter controls display through the NotificationServiceView methods, which forward unchanged
 * to a private AndroidNotificationServiceView. Unlike the Firebase path, incoming data is stripped
 * of string "null" values first. In onCreate the order is inject, then initialize the handler,
 * then attach the view.
 */
package com.zenberel.delivery.client.notifications.service

import android.content.Context
import android.content.res.Configuration
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.zenberel.delivery.client.notifications.display.NotificationDisplay
import dagger.android.AndroidInjection
import javax.inject.Inject
import io.github.aakira.napier.log
import md.DetailOrderIntentFactory
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.push_token.local.PushToken

class HuaweiNotificationService : HmsMessageService(), NotificationServiceView {

    @Inject
    lateinit var notificationShowManagerContract: NotificationDisplay

    @Inject
    lateinit var detailOrderIntentFactory: DetailOrderIntentFactory

    @Inject
    lateinit var presenter: NotificationServicePresenter

    val notificationHandler = AndroidNotificationServiceView()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        presenter.updateLocale()
    }

    override fun onNewToken(token: String) {
        log { "Huawei service received token" }
        // Tagged HUAWEI so the presenter receives the issuing provider along with the token value.
        presenter.handleTokenReceived(PushToken(token, PushToken.Type.HUAWEI))
    }

    override fun onCreate() {
        log { "Huawei service initialized" }
        super.onCreate()
        // Must come before initialize, which reads the injected lateinit fields.
        AndroidInjection.inject(this)

        initialize(this, notificationShowManagerContract, detailOrderIntentFactory)

        // Attached only after the handler is initialized, so presenter callbacks can display at
        // once.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    fun initialize(
        context: Context,
        notificationShowManager: NotificationDisplay,
        detailOrderIntentFactory: DetailOrderIntentFactory
    ) {
        // Runs once per onCreate; the view methods below depend on it having run.
        notificationHandler.initialize(context, notificationShowManager, detailOrderIntentFactory)
    }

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

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.dataOfMap
        // Drop entries whose value is the literal string "null"
        val okMap = data.filterValues { it != "null" }

        presenter.handlePushNotification(
            PushNotification(
                okMap,
                message
            )
        )
    }
}
