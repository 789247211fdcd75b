/*
 * Supplies an AppConfigRepository to the injection graph by delegating to
 * AppConfigModule.provideAppConfig. The constructor and create only store the module and six
 * providers, and nothing is resolved until get. get resolves the providers in a fixed order and
 * casts each one to the type that provideAppConfig expects at that position. The static
 * provideAppConfig then rejects a null repository through Preconditions.checkNotNullFromProvides.
 */
package ru.mibetec.model.appconfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AppConfigNetworkSource;

import localization.RawStringReader;

import time.Clock;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;

public final class AppConfigFactory implements Factory {
  private final AppConfigModule module;

  private final Provider apiFactory;

  private final Provider appConfigNetworkSource;

  private final Provider rawStringReader;

  private final Provider country;

  private final Provider authProviderContract;

  private final Provider clock;

  public AppConfigFactory(
      AppConfigModule module,
      Provider apiFactory,
      Provider appConfigNetworkSource,
      Provider rawStringReader,
      Provider country,
      Provider authProviderContract,
      Provider clock) {
    this.module = module;
    this.apiFactory = apiFactory;
    this.appConfigNetworkSource = appConfigNetworkSource;
    this.rawStringReader = rawStringReader;
    this.country = country;
    this.authProviderContract = authProviderContract;
    this.clock = clock;
  }

  public static AppConfigRepository provideAppConfig(
      AppConfigModule instance,
      ApiFactory apiFactory,
      AppConfigNetworkSource networkSource,
      RawStringReader newReader,
      Country country,
      AuthProviderContract newAuthProviderContract,
      Clock newClock) {
    // A null repository from the module fails here at injection time, not at the first read of the
    // config.
    return (AppConfigRepository) Preconditions.checkNotNullFromProvides(instance.provideAppConfig(
        apiFactory, networkSource, newReader, country, newAuthProviderContract, newClock));
  }

  public static AppConfigFactory create(
      AppConfigModule module,
      Provider apiFactory,
      Provider appConfigNetworkSource,
      Provider rawStringReader,
      Provider country,
      Provider authProviderContract,
      Provider clock) {
    return new AppConfigFactory(
        module,
        apiFactory,
        appConfigNetworkSource,
        rawStringReader,
        country,
        authProviderContract,
        clock);
  }

  @Override
  public AppConfigRepository get() {
    // Each call resolves every provider again and asks the module for a repository, so each call
    // yields one repository unless the graph scopes this factory. A provider bound to the wrong
    // type still compiles but fails here with a ClassCastException.
    return provideAppConfig(module,
        (ApiFactory) apiFactory.get(),
        (AppConfigNetworkSource) appConfigNetworkSource.get(),
        (RawStringReader) rawStringReader.get(),
        (Country) country.get(),
        (AuthProviderContract) authProviderContract.get(),
        (Clock) clock.get());
  }
}
