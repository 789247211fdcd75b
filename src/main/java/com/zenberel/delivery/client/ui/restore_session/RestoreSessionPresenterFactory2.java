/*
 * Dagger factory that produces the restore-session presenter. The constructor and create() only
 * keep a module and eight raw providers. get() reads one value from each provider, casts it to the
 * matching parameter type and hands the eight values to proxyProvidePresenter, which calls the
 * module's createPresenter. A null result from the module is rejected with NullPointerException
 * rather than returned. Nothing is cached, so every get() call asks each provider and the module
 * again.
 */
package com.zenberel.delivery.client.ui.restore_session;

import com.talledor.base.jsonstorage.JsonStorage2;
import com.zenberel.delivery.client.model.initialization.Initializer;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import welcomeback.WelcomeBackProvider;

import ru.mibetec.base.model.session.Session;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.region.RegionRepository;

import device.DeviceId;

public final class RestoreSessionPresenterFactory2 implements Factory<RestoreSessionPresenter> {
    private final RestoreSessionPresenterFactory module;

    /**
     * Raw Provider: its value is checked only by the cast to Initializer in get(), so a provider
     * of the wrong type throws ClassCastException there, not at construction.
     */
    private final Provider initializationProvider;

    /**
     * Supplies the WelcomeBackProvider that createPresenter receives as its resources argument.
     */
    private final Provider resourcesProvider;

    private final Provider appConfigProvider;

    private final Provider authProviderProvider;

    private final Provider sessionProvider;

    private final Provider regionProvider;

    /**
     * Supplies the DeviceId passed to createPresenter as id.
     */
    private final Provider idProvider;

    private final Provider storageProvider;

    public RestoreSessionPresenterFactory2(
            RestoreSessionPresenterFactory module,
            Provider initializationProvider,
            Provider resourcesProvider,
            Provider appConfigProvider,
            Provider authProviderProvider,
            Provider sessionProvider,
            Provider regionProvider,
            Provider idProvider,
            Provider storageProvider) {
        this.module = module;

        this.initializationProvider = initializationProvider;

        this.resourcesProvider = resourcesProvider;

        this.appConfigProvider = appConfigProvider;

        this.authProviderProvider = authProviderProvider;

        this.sessionProvider = sessionProvider;

        this.regionProvider = regionProvider;

        this.idProvider = idProvider;

        this.storageProvider = storageProvider;
    }

    public static RestoreSessionPresenterFactory2 create(
            RestoreSessionPresenterFactory module,
            Provider initializationProvider,
            Provider resourcesProvider,
            Provider appConfigProvider,
            Provider authProviderProvider,
            Provider sessionProvider,
            Provider regionProvider,
            Provider idProvider,
            Provider storageProvider) {
        // Equivalent to the constructor; providers are not null-checked, so a null one fails only
        // when get() calls it.
        return new RestoreSessionPresenterFactory2(module, initializationProvider, resourcesProvider, appConfigProvider, authProviderProvider, sessionProvider, regionProvider, idProvider, storageProvider);
    }

    /**
     * Builds straight from dependencies that are already resolved, passing them to
     * module.createPresenter in the same order with the module itself left out.
     */
    public static RestoreSessionPresenter proxyProvidePresenter(
            RestoreSessionPresenterFactory module,
            Initializer initialization,
            WelcomeBackProvider resources,
            AppConfigRepository appConfigRepository,
            AuthProviderContract authProvider,
            Session session,
            RegionRepository regionRepository,
            DeviceId id,
            JsonStorage2 storage) {
        // Preconditions.e is applied to the module's result before the cast; the cast assumes the
        // module returns a RestoreSessionPresenter.
        return (RestoreSessionPresenter) Preconditions.checkNotNullFromProvides(module.createPresenter(
                initialization,
                resources,
                appConfigRepository,
                authProvider,
                session,
                regionRepository,
                id,
                storage));
    }

    @Override
    public RestoreSessionPresenter get() {
        // All eight providers are read anew on every call, left to right in argument order.
        return proxyProvidePresenter(
                module,
                (Initializer) initializationProvider.get(),
                (WelcomeBackProvider) resourcesProvider.get(),
                (AppConfigRepository) appConfigProvider.get(),
                (AuthProviderContract) authProviderProvider.get(),
                (Session) sessionProvider.get(),
                (RegionRepository) regionProvider.get(),
                (DeviceId) idProvider.get(),
        (JsonStorage2) storageProvider.get());
    }
}
