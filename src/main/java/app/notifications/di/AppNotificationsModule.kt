/*
 * Factory for the notification layer. createNotificationPresenter hands its nine dependencies
 * straight to NotificationServicePresenter, and createNotificationShowManager returns a new
 * NotificationShowManager typed as NotificationDisplay. Neither method keeps its result, so each
 * call builds a new object.
 */
package app.notifications.di

import com.zenberel.delivery.client.notifications.display.NotificationDisplay
import com.zenberel.delivery.client.notifications.display.NotificationShowManager
import com.zenberel.delivery.client.notifications.service.NotificationServicePresenter
import localization.StringProvider
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.RecipientPointRepository
import ru.mibetec.push_token.PushTokenManager

class AppNotificationsModule {
    fun createNotificationPresenter(
    currentCountry: Country,
    pushTokenProvider: PushTokenManager,
    globalPushHandler: GlobalPushHandlerContract,
    chat: ChatDeepLinkHandler,
    analyticsProvider: MibetecAnalytics,
    strings: StringProvider,
    appConfigProvider: AppConfigRepository,
    ordersProvider: OrderRepository,
    recipientPointProvider: RecipientPointRepository
    ): NotificationServicePresenter {


      // Arguments are passed by position in the same order as this method's parameters, so both
      // lists must change together.
      return NotificationServicePresenter(
        currentCountry,
        pushTokenProvider,
        globalPushHandler,
        chat,
        analyticsProvider,
        strings,
        appConfigProvider,
        ordersProvider,
        recipientPointProvider
      )
    }

    /**
     * Returned as the NotificationDisplay interface, so callers depend only on that type.
     */
    fun createNotificationShowManager(): NotificationDisplay {
      return NotificationShowManager()
    }
}
