/*
 * Supplies a StatisticsProvider to a Dagger graph. The component gives this factory a module and a
 * Provider for the ApiFactory. Each get() pulls an ApiFactory and asks the module's
 * createStatisticsProvider to build the result, and nothing is kept between calls.
 */
package ru.mibetec.model.statistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;

public final class StatisticsProviderFactory2 implements Factory {
  private final StatisticsProviderFactory module;

  private final Provider networkProvider;

  public StatisticsProviderFactory2(StatisticsProviderFactory module,
      Provider networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  public static StatisticsProviderFactory2 create(StatisticsProviderFactory module,
      Provider networkProvider) {
    return new StatisticsProviderFactory2(module, networkProvider);
  }

  /**
   * Static entry point that generated components can call without a factory instance. The module's
   * result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static StatisticsProvider provideStatisticsProvider(StatisticsProviderFactory instance,
      ApiFactory networkApi) {
    return Preconditions.checkNotNullFromProvides(instance.createStatisticsProvider(networkApi));
  }

  @Override
  public StatisticsProvider get() {
    // The raw Provider is cast to ApiFactory only here, so a provider of another type fails with
    // ClassCastException on get(), not at construction.
    return provideStatisticsProvider(module, (ApiFactory) networkProvider.get());
  }
}
