/*
 * Builds a NotificationServicePresenter for Dagger by forwarding nine dependencies to
 * AppNotificationsModule.createNotificationPresenter, which makes a new presenter on each call.
 * The static method does all of the work and needs no instance of the class.
 */
package app.notifications.di;

import com.zenberel.delivery.client.notifications.service.NotificationServicePresenter;

import dagger.internal.Preconditions;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.order.RecipientPointRepository;
import ru.mibetec.push_token.PushTokenManager;

import localization.StringProvider;

public abstract class NotificationServicePresenterFactory implements dagger.internal.Factory<NotificationServicePresenter> {
    /**
     * The parameters go to the module positionally and in the same order, so a change to the
     * module method's parameter list needs a matching change to this call.
     */
    public static NotificationServicePresenter provideNotificationServicePresenter(
            AppNotificationsModule notificationsModule,
            Country country,
            PushTokenManager ptManager,
            GlobalPushHandlerContract globalPHContract,
            ChatDeepLinkHandler chatDeepLinkHandler,
            MibetecAnalytics mibetecAnalytics,
            StringProvider stringsProvider,
            AppConfigRepository appConfigRepository,
            OrderRepository orderRepository,
            RecipientPointRepository recipientPointsRepository) {
        // If the module returns null, checkNotNullFromProvides throws rather than passing the null
        // on to the object graph.
        return Preconditions.checkNotNullFromProvides(notificationsModule.createNotificationPresenter(
                country,
                ptManager,
                globalPHContract,
                chatDeepLinkHandler,
                mibetecAnalytics,
                stringsProvider,
                appConfigRepository,
                orderRepository,
                recipientPointsRepository
        ));
    }
}
