package ru.mibetec.client.model.notification_center;

import dagger.internal.c_2;
import dagger.internal.f_2;

import inject.PresenterProvider;
import ru.mibetec.base.model.network.ApiFactory;

/**
 * Dagger factory that asks the module to build a NotificationCenter from the ApiFactory supplied
 * on each get().
 */
public final class NotificationCenterFactory implements c_2 {
    private final NotificationCenterProviderFactory module;
    private final PresenterProvider networkResourceProvider;

    public NotificationCenterFactory(NotificationCenterProviderFactory notificationCenterProviderFactory, PresenterProvider presenterProvider) {
        this.module = notificationCenterProviderFactory;
        this.networkResourceProvider = presenterProvider;
    }

    public static NotificationCenterFactory create(NotificationCenterProviderFactory notificationCenterProviderFactory, PresenterProvider presenterProvider) {
        return new NotificationCenterFactory(notificationCenterProviderFactory, presenterProvider);
    }

    public static NotificationCenter provideNotificationCenter(NotificationCenterProviderFactory notificationCenterProviderFactory, ApiFactory apiFactory) {
        // The module's result goes through f_2.e before it is returned, so the factory hands out
        // the module's instance unchanged.
        return (NotificationCenter) f_2.e(notificationCenterProviderFactory.createProvider(apiFactory));
    }

    @Override
    public NotificationCenter get() {
        return provideNotificationCenter(this.module, (ApiFactory) this.networkResourceProvider.get());
    }
}
