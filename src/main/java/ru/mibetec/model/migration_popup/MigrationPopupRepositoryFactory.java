package ru.mibetec.model.migration_popup;

import com.talledor.base.jsonstorage.JsonStorage2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AppConfigNetworkSource;
import localization.RawStringReader;
import time.Clock;

import ru.mibetec.base.model.network.ApiFactory;

/**
 * Builds the migration popup repository from the API factory, JSON storage, a config source, a
 * string reader and a clock.
 */
public final class MigrationPopupRepositoryFactory implements Factory<MigrationPopupRepository> {
  private final MigrationPopupModule module;

  private final provider.PresenterProvider<ApiFactory> apiProvider;

  private final provider.PresenterProvider<JsonStorage2> jsonStorageProvider;

  private final provider.PresenterProvider<AppConfigNetworkSource> clientProvider;

  /**
   * Despite its name this field holds a RawStringReader provider.
   */
  private final provider.PresenterProvider<RawStringReader> schedulerProvider;

  /**
   * Despite its name this field holds a Clock provider.
   */
  private final provider.PresenterProvider<Clock> errorHandlerProvider;

  public MigrationPopupRepositoryFactory(MigrationPopupModule module,
      provider.PresenterProvider<ApiFactory> apiProvider,
      provider.PresenterProvider<JsonStorage2> jsonStorageProvider,
      provider.PresenterProvider<AppConfigNetworkSource> clientProvider,
      provider.PresenterProvider<RawStringReader> schedulerProvider,
      provider.PresenterProvider<Clock> errorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.jsonStorageProvider = jsonStorageProvider;
    this.clientProvider = clientProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MigrationPopupRepository get() {
    // Every dependency is resolved on each call; argument order must match
    // provideMigrationPopupRepository.
    return proxyProvideMigrationPopupRepository(module, apiProvider.get(), jsonStorageProvider.get(), clientProvider.get(), schedulerProvider.get(), errorHandlerProvider.get());
  }

  public static MigrationPopupRepositoryFactory create(MigrationPopupModule module,
      provider.PresenterProvider<ApiFactory> apiProvider,
      provider.PresenterProvider<JsonStorage2> jsonStorageProvider,
      provider.PresenterProvider<AppConfigNetworkSource> clientProvider,
      provider.PresenterProvider<RawStringReader> schedulerProvider,
      provider.PresenterProvider<Clock> errorHandlerProvider) {
    return new MigrationPopupRepositoryFactory(module, apiProvider, jsonStorageProvider, clientProvider, schedulerProvider, errorHandlerProvider);
  }

  /**
   * Parameters follow the field names rather than their types, so match them to the module method
   * by position and type.
   */
  public static MigrationPopupRepository proxyProvideMigrationPopupRepository(
      MigrationPopupModule instance, ApiFactory apiFactory, JsonStorage2 jsonStorage,
      AppConfigNetworkSource client, RawStringReader scheduler, Clock errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationPopupRepository(apiFactory, jsonStorage, client, scheduler, errorHandler));
  }
}
