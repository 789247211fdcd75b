package com.zenberel.delivery.client.model.auto_update.auto_update_provder;

import com.talledor.base.jsonstorage.JsonStorage2;

import dagger.internal.c_2;
import dagger.internal.f_2;

import app.database.room.AppConfigNetworkSource;

import inject.PresenterProvider;

import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

import time.Clock;

public final class AutoUpdateProvider_Factory implements c_2<AutoUpdateProvider> {
    private final AutoUpdateProviderModule module;

    private final PresenterProvider<AppConfigNetworkSource> apiService;

    private final PresenterProvider<AppConfigRepository> appConfig;

    private final PresenterProvider<GlobalApiErrorHandlerContract> errorHandler;

    /**
     * The field name does not match its type: it holds the Clock, and it is passed in the Clock
     * position of provideAutoUpdateProvider.
     */
    private final PresenterProvider<Clock> storageProvider;

    private final PresenterProvider<JsonStorage2> jsonStorage;

    public AutoUpdateProvider_Factory(AutoUpdateProviderModule module,
            PresenterProvider<AppConfigNetworkSource> apiService,
            PresenterProvider<AppConfigRepository> appConfig,
            PresenterProvider<GlobalApiErrorHandlerContract> errorHandler,
            PresenterProvider<Clock> storageProvider,
            PresenterProvider<JsonStorage2> jsonStorage) {
        this.module = module;
        this.apiService = apiService;
        this.appConfig = appConfig;
        this.errorHandler = errorHandler;
        this.storageProvider = storageProvider;
        this.jsonStorage = jsonStorage;
    }

    @Override
    public AutoUpdateProvider get() {
        // Every dependency is fetched from its provider on each get(), so changes in the
        // providers' scope change which instances the AutoUpdateProvider receives.
        return provideAutoUpdateProvider(module, apiService.get(), appConfig.get(), errorHandler.get(), storageProvider.get(), jsonStorage.get());
    }

    public static AutoUpdateProvider provideAutoUpdateProvider(AutoUpdateProviderModule module, AppConfigNetworkSource apiService, AppConfigRepository appConfig, GlobalApiErrorHandlerContract errorHandler, Clock storageProvider, JsonStorage2 jsonStorage) {
        // The arguments are positional; reordering the module method's parameters has to be
        // mirrored here and in get().
        return f_2.e(module.provideAutoUpdateProvider(apiService, appConfig, errorHandler, storageProvider, jsonStorage));
    }

    public static AutoUpdateProvider_Factory create(AutoUpdateProviderModule module,
            PresenterProvider<AppConfigNetworkSource> apiService,
            PresenterProvider<AppConfigRepository> appConfig,
            PresenterProvider<GlobalApiErrorHandlerContract> errorHandler,
            PresenterProvider<Clock> storageProvider,
            PresenterProvider<JsonStorage2> jsonStorage) {
        return new AutoUpdateProvider_Factory(module, apiService, appConfig, errorHandler, storageProvider, jsonStorage);
    }
}
