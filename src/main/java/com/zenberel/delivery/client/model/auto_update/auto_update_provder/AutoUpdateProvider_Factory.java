/*
 * Builds an AutoUpdateProviderContract for a dependency graph by resolving five dependencies from
 * their Providers and passing them to AutoUpdateProviderFactory.createProvider. The constructor
 * and create only store the module and Providers. Every get resolves all five again and calls the
 * static provide method, which is the only caller of the module here and turns a null result into
 * a thrown error. The static method can also be called directly with already resolved instances.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder;

import com.talledor.base.jsonstorage.JsonStorage2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AppConfigNetworkSource;

import javax.inject.Provider;

import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

import time.Clock;

public final class AutoUpdateProvider_Factory implements Factory<AutoUpdateProviderContract> {
    /**
     * Module whose createProvider builds the result; asked again on every get.
     */
    private final AutoUpdateProviderFactory module;

    private final Provider<AppConfigNetworkSource> apiService;

    private final Provider<AppConfigRepository> appConfig;

    private final Provider<GlobalApiErrorHandlerContract> errorHandler;

    /**
     * Supplies a Clock, passed fourth to createProvider under the name storageProvider.
     */
    private final Provider<Clock> storageProvider;

    private final Provider<JsonStorage2> jsonStorage;

    public AutoUpdateProvider_Factory(AutoUpdateProviderFactory module,
            Provider<AppConfigNetworkSource> apiService,
            Provider<AppConfigRepository> appConfig,
            Provider<GlobalApiErrorHandlerContract> errorHandler,
            Provider<Clock> storageProvider,
            Provider<JsonStorage2> jsonStorage) {
        this.module = module;
        this.apiService = apiService;
        this.appConfig = appConfig;
        this.errorHandler = errorHandler;
        this.storageProvider = storageProvider;
        this.jsonStorage = jsonStorage;
    }

    @Override
    public AutoUpdateProviderContract get() {
        // Java evaluates these get calls left to right, so if one Provider throws, the later ones
        // are never queried and the module is not called.
        return provideAutoUpdateProvider(module, apiService.get(), appConfig.get(), errorHandler.get(), storageProvider.get(), jsonStorage.get());
    }

    public static AutoUpdateProviderContract provideAutoUpdateProvider(AutoUpdateProviderFactory module, AppConfigNetworkSource apiService, AppConfigRepository appConfig, GlobalApiErrorHandlerContract errorHandler, Clock storageProvider, JsonStorage2 jsonStorage) {
        // Arguments go to createProvider in the same positional order as the parameters; since the
        // five parameter types differ, passing one in another's slot would not compile.
        return Preconditions.checkNotNullFromProvides(module.createProvider(apiService, appConfig, errorHandler, storageProvider, jsonStorage));
    }

    /**
     * Nothing is resolved here; the Providers are first queried when get runs.
     */
    public static AutoUpdateProvider_Factory create(AutoUpdateProviderFactory module,
            Provider<AppConfigNetworkSource> apiService,
            Provider<AppConfigRepository> appConfig,
            Provider<GlobalApiErrorHandlerContract> errorHandler,
            Provider<Clock> storageProvider,
            Provider<JsonStorage2> jsonStorage) {
        return new AutoUpdateProvider_Factory(module, apiService, appConfig, errorHandler, storageProvider, jsonStorage);
    }
}
