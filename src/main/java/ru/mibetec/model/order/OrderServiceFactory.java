/*
 * Dagger factory for OrderRepository. get() resolves an ApiFactory, an AppConfigRepository and a
 * Clock from three Providers and hands them, with the module, to the static provide method, which
 * calls createOrderProvider. Each get() returns whatever the module builds for that call, with no
 * caching here.
 */
package ru.mibetec.model.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import time.Clock;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.appconfig.AppConfigRepository;

public final class OrderServiceFactory implements Factory<OrderRepository> {
  private final ProviderFactory orderModule;

  private final Provider clientProvider;

  private final Provider appConfigProvider;

  /**
   * Feeds the Clock argument, and the cast in get() throws ClassCastException if it supplies
   * another type.
   */
  private final Provider settingsProvider;

  public OrderServiceFactory(
      ProviderFactory orderModule,
      Provider clientProvider,
      Provider appConfigProvider,
      Provider settingsProvider) {
    this.orderModule = orderModule;
    this.clientProvider = clientProvider;
    this.appConfigProvider = appConfigProvider;
    this.settingsProvider = settingsProvider;
  }

  public static OrderServiceFactory create(
      ProviderFactory orderModule,
      Provider clientProvider,
      Provider appConfigProvider,
      Provider settingsProvider) {
    return new OrderServiceFactory(
        orderModule, clientProvider, appConfigProvider, settingsProvider);
  }

  /**
   * Callable without a factory instance when the three arguments are already resolved, and a null
   * from the module surfaces as NullPointerException rather than a null repository.
   */
  public static OrderRepository provideOrderService(
      ProviderFactory orderModule,
      ApiFactory client,
      AppConfigRepository appConfigService,
      Clock clock) {
    // The result is passed through Preconditions.checkNotNullFromProvides before it is returned; the module call sits
    // inside it, so a swapped argument order there changes what gets built.
    return Preconditions.checkNotNullFromProvides(orderModule.createOrderProvider(client, appConfigService, clock));
  }

  @Override
  public OrderRepository get() {
    return provideOrderService(
        orderModule,
        (ApiFactory) clientProvider.get(),
        (AppConfigRepository) appConfigProvider.get(),
        (Clock) settingsProvider.get());
  }
}
