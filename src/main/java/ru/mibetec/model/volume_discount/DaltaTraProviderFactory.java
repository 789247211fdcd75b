/*
 * Builds DaltaTraProvider instances for dependency injection. get() pulls one value from each of
 * three providers, casts them to ApiFactory, AttributionProvider and Clock, and hands them to the
 * module's create method. The static helper lets generated code call the module directly with
 * values it already holds.
 */
package ru.mibetec.model.volume_discount;

import app.database.room.AttributionProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import time.Clock;

import ru.mibetec.base.model.network.ApiFactory;

public final class DaltaTraProviderFactory implements Factory<DaltaTraProvider> {
  private final DaltaTraProviderFactory2 module;

  /**
   * Raw provider whose value get() casts to ApiFactory, so a provider of any other type fails
   * there with ClassCastException.
   */
  private final Provider networkProvider;

  /**
   * Its value is cast to AttributionProvider and passed as the second create argument.
   */
  private final Provider httpClientProvider;

  /**
   * Its value is cast to Clock and passed as the third create argument.
   */
  private final Provider tokenProvider;

  public DaltaTraProviderFactory(
      DaltaTraProviderFactory2 module,
      Provider networkProvider,
      Provider httpClientProvider,
      Provider tokenProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.httpClientProvider = httpClientProvider;
    this.tokenProvider = tokenProvider;
  }

  public static DaltaTraProviderFactory create(
      DaltaTraProviderFactory2 module,
      Provider networkProvider,
      Provider httpClientProvider,
      Provider tokenProvider) {
    return new DaltaTraProviderFactory(module, networkProvider, httpClientProvider, tokenProvider);
  }

  public static DaltaTraProvider provideDaltaTraProvider(DaltaTraProviderFactory2 instance, ApiFactory network, AttributionProvider httpClient, Clock token) {
    return Preconditions.checkNotNullFromProvides(instance.create(network, httpClient, token));
  }

  @Override
  public DaltaTraProvider get() {
    return provideDaltaTraProvider(module, (ApiFactory) networkProvider.get(), (AttributionProvider) httpClientProvider.get(), (Clock) tokenProvider.get());
  }
}
