/*
 * Dagger factory that gets a DeliveryIntervalApi by handing a network ApiFactory and a
 * TimeZoneProvider to the module's create method. get() pulls both arguments from the held
 * providers on every call, and provideInstance rejects a null result.
 */
package com.zenberel.delivery.client.model.order.delivery_interval;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import timezone.TimeZoneProvider;

import ru.mibetec.base.model.network.ApiFactory;

public final class DeliveryIntervalApiFactory implements Factory {
  private final DeliveryIntervalProviderFactory module;

  private final Provider networkApiProvider;

  private final Provider authProvider;

  public DeliveryIntervalApiFactory(DeliveryIntervalProviderFactory module,
      Provider networkApiProvider, Provider authProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.authProvider = authProvider;
  }

  public static DeliveryIntervalApiFactory create(DeliveryIntervalProviderFactory module,
      Provider networkApiProvider, Provider authProvider) {
    return new DeliveryIntervalApiFactory(module, networkApiProvider, authProvider);
  }

  public static DeliveryIntervalApi provideInstance(DeliveryIntervalProviderFactory module,
      ApiFactory networkApi, TimeZoneProvider authProvider) {
    // checkNotNullFromProvides throws a NullPointerException if module.create returns null.
    return Preconditions.checkNotNullFromProvides(module.create(networkApi, authProvider));
  }

  @Override
  public DeliveryIntervalApi get() {
    // The provider held as authProvider must yield a TimeZoneProvider. Any other type fails the
    // cast with ClassCastException before the module runs.
    return provideInstance(module, (ApiFactory) networkApiProvider.get(), (TimeZoneProvider) authProvider.get());
  }
}
