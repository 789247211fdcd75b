/*
 * Builds a RecipientPointRepository for Dagger by passing an ApiFactory, an AppConfigRepository
 * and a Clock to the order module's createRecipientPointProvider. get() pulls each dependency from
 * its Provider, casts it and delegates to the static provide method, which can also be called
 * directly with ready arguments. Nothing is cached here, so each get() asks the module again.
 */
package ru.mibetec.model.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import time.Clock;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.appconfig.AppConfigRepository;

public final class OrderHistoryServiceFactory implements Factory<RecipientPointRepository> {
  private final ProviderFactory orderModule;

  private final Provider clientProvider;

  private final Provider appConfigProvider;

  /**
   * Supplies the Clock, and a Provider yielding any other type makes get() fail with
   * ClassCastException.
   */
  private final Provider settingsProvider;

  public OrderHistoryServiceFactory(
      ProviderFactory orderModule,
      Provider clientProvider,
      Provider appConfigProvider,
      Provider settingsProvider) {
    this.orderModule = orderModule;
    this.clientProvider = clientProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
  }

  public static OrderHistoryServiceFactory create(
      ProviderFactory orderModule,
      Provider clientProvider,
      Provider appConfigProvider,
      Provider settingsProvider) {
    return new OrderHistoryServiceFactory(
        orderModule, clientProvider, appConfigProvider, settingsProvider);
  }

  public static RecipientPointRepository provideOrderHistoryService(
      ProviderFactory orderModule,
      ApiFactory client,
      AppConfigRepository appConfigService,
      Clock clock) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        orderModule.createRecipientPointProvider(client, appConfigService, clock));
  }

  @Override
  public RecipientPointRepository get() {
    return provideOrderHistoryService(
        orderModule,
        (ApiFactory) clientProvider.get(),
        (AppConfigRepository) appConfigProvider.get(),
        (Clock) settingsProvider.get());
  }
}
