/*
 * Dagger factory for RegionRepository. get() resolves five dependencies (an ApiFactory, an
 * AppConfigNetworkSource, a RawStringReader, a JsonStorage2 and a Clock), casts each and passes
 * them with the module to the static provide method. That method hands them to
 * createRegionProvider in the same order and throws NullPointerException if it returns null.
 * Nothing is cached, so each get() makes a new module call.
 */
package ru.mibetec.model.region;

import com.talledor.base.jsonstorage.JsonStorage2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AppConfigNetworkSource;

import javax.inject.Provider;

import localization.RawStringReader;

import time.Clock;

import ru.mibetec.base.model.network.ApiFactory;

public final class RegionRepositoryFactory implements Factory<RegionRepository> {
  private final RegionsProviderModule regionModule;

  private final Provider networkClientProvider;

  /**
   * Supplies the AppConfigNetworkSource that becomes the module's second argument.
   */
  private final Provider regionCacheProvider;

  private final Provider resourceProvider;

  private final Provider jsonStorageProvider;

  /**
   * Supplies the Clock, the last module argument.
   */
  private final Provider settingsProvider;

  public RegionRepositoryFactory(
      RegionsProviderModule regionModule,
      Provider networkClientProvider,
      Provider regionCacheProvider,
      Provider resourceProvider,
      Provider jsonStorageProvider,
      Provider settingsProvider) {
    this.regionModule = regionModule;
    this.networkClientProvider = networkClientProvider;
    this.regionCacheProvider = regionCacheProvider;
    this.resourceProvider = resourceProvider;
    this.jsonStorageProvider = jsonStorageProvider;
    this.settingsProvider = settingsProvider;
  }

  public static RegionRepositoryFactory create(
      RegionsProviderModule regionModule,
      Provider networkClientProvider,
      Provider regionCacheProvider,
      Provider resourceProvider,
      Provider jsonStorageProvider,
      Provider settingsProvider) {
    return new RegionRepositoryFactory(
        regionModule,
        networkClientProvider,
        regionCacheProvider,
        resourceProvider,
        jsonStorageProvider,
        settingsProvider);
  }

  /**
   * All five parameter types differ, so a reordering between get() and this signature fails to
   * compile rather than passing a wrong object.
   */
  public static RegionRepository provideRegionRepository(
      RegionsProviderModule regionModule,
      ApiFactory networkClient,
      AppConfigNetworkSource regionCacheProvider,
      RawStringReader resourceProvider,
      JsonStorage2 localStorage,
      Clock clock) {
    return Preconditions.checkNotNullFromProvides(regionModule.createRegionProvider(networkClient, regionCacheProvider,
        resourceProvider, localStorage, clock));
  }

  @Override
  public RegionRepository get() {
    // Each Provider is read once per call, and a Provider bound to the wrong type throws
    // ClassCastException at its cast.
    return provideRegionRepository(
        regionModule,
        (ApiFactory) networkClientProvider.get(),
        (AppConfigNetworkSource) regionCacheProvider.get(),
        (RawStringReader) resourceProvider.get(),
        (JsonStorage2) jsonStorageProvider.get(),
        (Clock) settingsProvider.get());
  }
}
