/*
 * Builds the tariff-details NetworkResource for a Dagger graph. get() pulls a SyveViaApi, an
 * AppConfigNetworkSource, a RawStringReader and a Clock from four providers and passes them with
 * the module to provideNetworkResource. The NetworkResource built here is the type
 * SyveViaRepositoryFactory takes as input, so this factory sits between the API factory and the
 * repository factory. No result is cached, and every get() builds a new one.
 */
package ru.mibetec.model.tariff_details;

import app.database.room.AppConfigNetworkSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import localization.RawStringReader;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.model.tariff_details.remote.SyveViaApi;

import time.Clock;

public final class SyveViaResourceFactory implements Factory {
  private final SyveViaModule module;

  private final Provider apiProvider;

  private final Provider resourceProvider;

  private final Provider schedulerProvider;

  private final Provider errorProvider;

  public SyveViaResourceFactory(SyveViaModule module,
      Provider apiProvider, Provider resourceProvider,
      Provider schedulerProvider, Provider errorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.resourceProvider = resourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorProvider = errorProvider;
  }

  public static SyveViaResourceFactory create(SyveViaModule module,
                                                    Provider apiProvider, Provider resourceProvider,
                                                    Provider schedulerProvider, Provider errorProvider) {
    return new SyveViaResourceFactory(module, apiProvider, resourceProvider, schedulerProvider, errorProvider);
  }

  /**
   * The parameter schedulerProvider is the RawStringReader and errorProvider is the Clock; they
   * reach the module in that order, after api and resource.
   */
  public static NetworkResource provideSyveViaResource(SyveViaModule instance,
      SyveViaApi api, AppConfigNetworkSource resource,
      RawStringReader schedulerProvider, Clock errorProvider) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkResource(api, resource, schedulerProvider, errorProvider));
  }

  @Override
  public NetworkResource get() {
    // The casts bind by position: apiProvider to SyveViaApi, resourceProvider to
    // AppConfigNetworkSource, schedulerProvider to RawStringReader, errorProvider to Clock.
    // Passing providers to create() in another order compiles, but fails here.
    return provideSyveViaResource(module, (SyveViaApi) apiProvider.get(),
        (AppConfigNetworkSource) resourceProvider.get(), (RawStringReader) schedulerProvider.get(),
        (Clock) errorProvider.get());
  }
}
