/*
 * Supplies VehicleTypeRepository to a Dagger graph. get() pulls five dependencies from their
 * providers and casts each to the type the module's create method expects. It passes them as a
 * FirebaseConfigProviderContract, ApiFactory, AppConfigNetworkSource, RawStringReader and Clock.
 * Each get() calls the module again, and nothing is kept between calls.
 */
package ru.mibetec.model.vehicle_type;

import app.database.room.AppConfigNetworkSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import localization.RawStringReader;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

import time.Clock;

public final class VehicleTypeRepositoryFactory implements Factory {
  private final VehicleTypesProviderFactory module;

  private final Provider contractProvider;

  private final Provider dbProvider;

  private final Provider apiProvider;

  private final Provider schedulerProvider;

  private final Provider errorProvider;

  public VehicleTypeRepositoryFactory(VehicleTypesProviderFactory module,
      Provider contractProvider, Provider dbProvider,
      Provider apiProvider, Provider schedulerProvider,
      Provider errorProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.dbProvider = dbProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorProvider = errorProvider;
  }

  public static VehicleTypeRepositoryFactory create(VehicleTypesProviderFactory module,
                                                    Provider contractProvider, Provider dbProvider,
                                                    Provider apiProvider, Provider schedulerProvider,
                                                    Provider errorProvider) {
    return new VehicleTypeRepositoryFactory(module, contractProvider, dbProvider, apiProvider, schedulerProvider, errorProvider);
  }

  public static VehicleTypeRepository provideVehicleTypeRepository(VehicleTypesProviderFactory instance,
      FirebaseConfigProviderContract contract, ApiFactory networkApi,
      AppConfigNetworkSource rawResource, RawStringReader schedulerProvider,
      Clock errorProvider) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.create(contract, networkApi, rawResource, schedulerProvider, errorProvider));
  }

  @Override
  public VehicleTypeRepository get() {
    // Casts follow position, not field names: dbProvider must yield the ApiFactory, apiProvider
    // the AppConfigNetworkSource, schedulerProvider the RawStringReader and errorProvider the
    // Clock. Swapping providers passed to create() compiles but throws ClassCastException here.
    return provideVehicleTypeRepository(module, (FirebaseConfigProviderContract) contractProvider.get(),
        (ApiFactory) dbProvider.get(), (AppConfigNetworkSource) apiProvider.get(),
        (RawStringReader) schedulerProvider.get(), (Clock) errorProvider.get());
  }
}
