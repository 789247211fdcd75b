/*
 * Supplies a NetworkResource by resolving four providers and passing their values, in a fixed
 * order, to the module's createNetworkResource. The factory keeps no state beyond the module and
 * the providers, so each get() resolves every provider again and calls the module anew. A null
 * from the module becomes an exception in checkNotNullFromProvides instead of being returned.
 */
package ru.mibetec.model.insurance_templates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AppConfigNetworkSource;
import localization.RawStringReader;
import time.Clock;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.model.insurance_templates.remote.InsuranceTemplatesApi;

public final class InsuranceTemplatesNetworkResourceFactory implements Factory<NetworkResource> {
  private final InsuranceTemplatesModule module;

  private final javax.inject.Provider<InsuranceTemplatesApi> apiProvider;

  private final javax.inject.Provider<AppConfigNetworkSource> clientProvider;

  /**
   * Supplies the RawStringReader, which createNetworkResource receives as its third argument.
   */
  private final javax.inject.Provider<RawStringReader> schedulerProvider;

  /**
   * Supplies the Clock, passed last to createNetworkResource.
   */
  private final javax.inject.Provider<Clock> errorHandlerProvider;

  public InsuranceTemplatesNetworkResourceFactory(InsuranceTemplatesModule module,
      javax.inject.Provider<InsuranceTemplatesApi> apiProvider,
      javax.inject.Provider<AppConfigNetworkSource> clientProvider,
      javax.inject.Provider<RawStringReader> schedulerProvider,
      javax.inject.Provider<Clock> errorHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NetworkResource get() {
    // All four providers are resolved before the module is called, so a failure in any of them
    // stops construction before createNetworkResource runs.
    return proxyProvideInsuranceTemplatesNetworkResource(module, apiProvider.get(), clientProvider.get(), schedulerProvider.get(), errorHandlerProvider.get());
  }

  public static InsuranceTemplatesNetworkResourceFactory create(InsuranceTemplatesModule module,
      javax.inject.Provider<InsuranceTemplatesApi> apiProvider,
      javax.inject.Provider<AppConfigNetworkSource> clientProvider,
      javax.inject.Provider<RawStringReader> schedulerProvider,
      javax.inject.Provider<Clock> errorHandlerProvider) {
    return new InsuranceTemplatesNetworkResourceFactory(module, apiProvider, clientProvider, schedulerProvider, errorHandlerProvider);
  }

  public static NetworkResource proxyProvideInsuranceTemplatesNetworkResource(
      InsuranceTemplatesModule instance, InsuranceTemplatesApi api, AppConfigNetworkSource client,
      RawStringReader scheduler, Clock errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.createNetworkResource(api, client, scheduler, errorHandler));
  }
}
