/*
 * Routes each incoming push message. Chat messages go to the chat handler, and all others pass
 * through the global push handler, analytics syncing and a view call chosen by screen type.
 * attachView stores the view and applies the country locale, and detachView clears it. Display
 * calls go through the nullable view field, so a push that arrives while the view is detached
 * shows nothing. Order and recipient point pushes take the view's wake lock before their
 * repository call and release it in doFinally. Received tokens are logged and then stored.
 */
package com.zenberel.delivery.client.notifications.service

import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import io.reactivex.Single
import localization.StringProvider
import app.logging.logDebug
import app.logging.logError
import app.resources.StringResIds
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.model.notifications.PushNotification.ScreenType.NOTIFICATION
import ru.mibetec.model.notifications.PushNotification.ScreenType.ORDER
import ru.mibetec.model.notifications.PushNotification.ScreenType.RECIPIENT_POINT
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract.Action.THROW_AWAY
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.RecipientPointRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.push_token.PushTokenManager
import ru.mibetec.push_token.local.PushToken
import schedulers.SchedulerProvider

class NotificationServicePresenter(
    private val currentCountry: Country,
    private val pushTokenProvider: PushTokenManager,
    private val globalPushHandler: GlobalPushHandlerContract,
    private val chat: ChatDeepLinkHandler,
    private val analyticsProvider: MibetecAnalytics,
    private val strings: StringProvider,
    private val appConfigProvider: AppConfigRepository,
    private val ordersProvider: OrderRepository,
    private val recipientPointProvider: RecipientPointRepository
) {
    private var view: NotificationServiceView? = null

    fun attachView(view: NotificationServiceView) {
        this.view = view

        view.setCountry(currentCountry)
    }

    fun updateLocale() {
        view?.setCountry(currentCountry)
    }

    fun detachView() {
        this.view = null
    }

    fun handlePushNotification(pushNotification: PushNotification) {
        // Runs before isChatMessage, so the chat handler is ready before it classifies the
        // payload.
        chat.ensureInitialized()
        if (chat.isChatMessage(pushNotification.data, pushNotification.chatPayload)) {
            try {
                chat.handleMessage(pushNotification.data, pushNotification.chatPayload)
            } catch (e: Exception) {
                logError { "Error on providing intercom with push data: ${e.message}" }
            }
            return
        }
        // A non-chat push with an empty data map is dropped before the global handler and
        // analytics run.
        if (pushNotification.data.isEmpty()) return
        logDebug { "Push message data: ${pushNotification.data}" }

        // THROW_AWAY means a subscriber already handled the push, so no analytics or notification
        // follow.
        if (globalPushHandler.handlePushNotification(pushNotification) == THROW_AWAY) {
            logDebug { "Skipping default push handling because it was handeled by subscription" }
            return
        }

        // Single.defer delays calling observeEvents until sendEvent completes. The subscription is
        // not kept, so nothing cancels it.
        pushNotification.pushId?.let { pushId ->
            analyticsProvider.sendEvent(pushId)
                .andThen(Single.defer { analyticsProvider.observeEvents() })
                .subscribe({
                    logDebug { "Push status synchronized" }
                }, {
                    logError(it) { "Failed to synchronize push status" }
                })
        }

        val notificationParameters = NotificationParameters(
            channel = AppNotificationChannel.SIGNIFICANT,
            title = pushNotification.title.takeIf { it.isNotEmpty() }
                ?: strings.getString(StringResIds.DEFAULT_PUSH_TITLE),
            message = pushNotification.message,
            pushId = pushNotification.pushId
        )
        when (pushNotification.screenType) {
            ORDER -> pushNotification.orderId?.let { orderId ->
                val view = view ?: return
                view.hideNotifications()
                // On success the id from the fetched order is shown. On failure the id from the
                // push is used, so a push with orderId 42 still shows updateNotification(42, …).
                ordersProvider.rateOrder(Order.OrderId(orderId))
                    .subscribeOn(SchedulerProvider.io())
                    .doFinally { view.clearNotifications() }
                    .subscribe(
                        { order ->
                            view.updateNotification(order.id.value, notificationParameters)
                        }, {
                            logError(it) { "Failed to get order" }
                            view.updateNotification(orderId, notificationParameters)
                        }
                    )
            }
            RECIPIENT_POINT -> pushNotification.recipientPointId?.let { inboxOrderId ->
                val view = view ?: return
                view.hideNotifications()
                // On failure the error is only logged and no notification is shown.
                recipientPointProvider.fetchRecipientPoint(RecipientPoint.Id(inboxOrderId))
                    .doFinally { view.clearNotifications() }
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe(
                        { view.removeNotification(inboxOrderId, notificationParameters) },
                        { logError(it) { "Failed to get inbox order" } }
                    )
            }
            NOTIFICATION -> {
                // With the center enabled, a push without notificationId shows nothing. With it
                // disabled, the plain splash notification is shown instead.
                if (appConfigProvider.clientLocal.isNotificationCenterEnabled()) {
                    pushNotification.notificationId?.let {
                        view?.showNotificationWithText(
                            it,
                            pushNotification.text,
                            notificationParameters
                        )
                    }
                } else {
                    view?.showNotification(notificationParameters)
                }
            }
            else -> {
                // The chain is null when the message is blank or when the view is null, because
                // view?.showNotification then yields null. In both cases an error is recorded, so
                // a message of " " ends in recordError.
                notificationParameters.takeIf { it.message.isNotBlank() }
                    ?.let { view?.showNotification(it) }
                    .apply {
                        if (this == null) {
                            CrashReporter.recordError(RuntimeException("Empty push: $notificationParameters"))
                        }
                    }
            }
        }
    }

    fun handleTokenReceived(pushToken: PushToken) {
        logDebug { "Push token received from: ${pushToken.type}: ${pushToken.token}" }
        // Storing is left to PushTokenManager, and this method adds only the debug log.
        pushTokenProvider.storeToken(pushToken)
    }
}
