/*
 * Dagger factory that supplies a NotificationDisplay by asking the held AppNotificationsModule for
 * a new one on every get() call, with nothing cached. The static provideDisplay runs the same
 * provision without a factory instance.
 */
package app.notifications.di;

import com.zenberel.delivery.client.notifications.display.NotificationDisplay;

import dagger.internal.Preconditions;

public final class NotificationDisplayPresenterFactory implements dagger.internal.Factory<NotificationDisplay> {
    private final AppNotificationsModule factory;

    public NotificationDisplayPresenterFactory(AppNotificationsModule factory) {
        this.factory = factory;
    }

    public static NotificationDisplayPresenterFactory create(AppNotificationsModule factory) {
        return new NotificationDisplayPresenterFactory(factory);
    }

    public static NotificationDisplay provideDisplay(AppNotificationsModule factory) {
        // checkNotNullFromProvides throws if the module returns null, so the factory never hands
        // out null.
        return Preconditions.checkNotNullFromProvides(factory.createNotificationShowManager());
    }

    @Override
    public NotificationDisplay get() {
        return provideDisplay(factory);
    }
}
