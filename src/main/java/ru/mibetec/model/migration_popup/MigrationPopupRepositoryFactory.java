/*
 * Supplies a MigrationPopupRepository by resolving five providers and passing their values to
 * create on a MigrationPopupProviderFactory, which fills the module role here. The static proxy
 * carries the same call for use without a factory instance. Each get() resolves every provider
 * again and calls create again, and checkNotNullFromProvides turns a null from create into an
 * exception.
 */
package ru.mibetec.model.migration_popup;

import com.talledor.base.jsonstorage.JsonStorage2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AppConfigNetworkSource;
import localization.RawStringReader;
import time.Clock;

import ru.mibetec.base.model.network.ApiFactory;

public final class MigrationPopupRepositoryFactory implements Factory<MigrationPopupRepository> {
  /**
   * Receives the create call; it is fixed at construction and reused for every get().
   */
  private final MigrationPopupProviderFactory module;

  private final javax.inject.Provider<ApiFactory> apiProvider;

  /**
   * Supplies the JsonStorage2 passed second to create, after the ApiFactory.
   */
  private final javax.inject.Provider<JsonStorage2> jsonStorageProvider;

  private final javax.inject.Provider<AppConfigNetworkSource> clientProvider;

  private final javax.inject.Provider<RawStringReader> schedulerProvider;

  private final javax.inject.Provider<Clock> errorHandlerProvider;

  public MigrationPopupRepositoryFactory(MigrationPopupProviderFactory module,
      javax.inject.Provider<ApiFactory> apiProvider,
      javax.inject.Provider<JsonStorage2> jsonStorageProvider,
      javax.inject.Provider<AppConfigNetworkSource> clientProvider,
      javax.inject.Provider<RawStringReader> schedulerProvider,
      javax.inject.Provider<Clock> errorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.jsonStorageProvider = jsonStorageProvider;
    this.clientProvider = clientProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MigrationPopupRepository get() {
    // Arguments are resolved left to right before create runs, so the providers are called in
    // parameter order: api, storage, client, reader, clock.
    return proxyProvideMigrationPopupRepository(module, apiProvider.get(), jsonStorageProvider.get(), clientProvider.get(), schedulerProvider.get(), errorHandlerProvider.get());
  }

  public static MigrationPopupRepositoryFactory create(MigrationPopupProviderFactory module,
      javax.inject.Provider<ApiFactory> apiProvider,
      javax.inject.Provider<JsonStorage2> jsonStorageProvider,
      javax.inject.Provider<AppConfigNetworkSource> clientProvider,
      javax.inject.Provider<RawStringReader> schedulerProvider,
      javax.inject.Provider<Clock> errorHandlerProvider) {
    return new MigrationPopupRepositoryFactory(module, apiProvider, jsonStorageProvider, clientProvider, schedulerProvider, errorHandlerProvider);
  }

  public static MigrationPopupRepository proxyProvideMigrationPopupRepository(
      MigrationPopupProviderFactory instance, ApiFactory apiFactory, JsonStorage2 jsonStorage,
      AppConfigNetworkSource client, RawStringReader scheduler, Clock errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.create(apiFactory, jsonStorage, client, scheduler, errorHandler));
  }
}
