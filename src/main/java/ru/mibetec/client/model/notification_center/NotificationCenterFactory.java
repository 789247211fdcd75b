/*
 * Dagger factory that builds a NotificationCenter by taking an ApiFactory from its single provider
 * and passing it to the createProvider method of the NotificationCenterProviderFactory it holds as
 * its module.
 */
package ru.mibetec.client.model.notification_center;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.mibetec.base.model.network.ApiFactory;

public final class NotificationCenterFactory implements Factory {
    private final NotificationCenterProviderFactory module;
    private final Provider networkResourceProvider;

    /**
     * Only stores references; neither the module nor the provider is used until get.
     */
    public NotificationCenterFactory(NotificationCenterProviderFactory notificationCenterProviderFactory, Provider presenterProvider) {
        this.module = notificationCenterProviderFactory;
        this.networkResourceProvider = presenterProvider;
    }

    public static NotificationCenterFactory create(NotificationCenterProviderFactory notificationCenterProviderFactory, Provider presenterProvider) {
        return new NotificationCenterFactory(notificationCenterProviderFactory, presenterProvider);
    }

    public static NotificationCenter provideNotificationCenter(NotificationCenterProviderFactory notificationCenterProviderFactory, ApiFactory apiFactory) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned, so the factory hands out
        // the module's instance unchanged.
        return (NotificationCenter) Preconditions.checkNotNullFromProvides(notificationCenterProviderFactory.createProvider(apiFactory));
    }

    @Override
    public NotificationCenter get() {
        // Resolves the provider on every get. If that provider supplies anything other than an
        // ApiFactory, the cast throws ClassCastException.
        return provideNotificationCenter(this.module, (ApiFactory) this.networkResourceProvider.get());
    }
}
