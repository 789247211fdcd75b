/*
 * Provides an OrderMapScreenFactory for Dagger via provideOrderMapScreen on the stored
 * ScreenFactoryModule. get() routes through the static proxy and stores nothing, so each call
 * reaches the module.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.orders.detailv2.map.OrderMapScreenFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderMapFactory implements Factory<OrderMapScreenFactory> {
  private final ScreenFactoryModule component;

  public OrderMapFactory(ScreenFactoryModule component) {
    this.component = component;
  }

  @Override
  public OrderMapScreenFactory get() {
    return proxyOrderMap(component);
  }

  public static OrderMapFactory create(ScreenFactoryModule component) {
    return new OrderMapFactory(component);
  }

  public static OrderMapScreenFactory proxyOrderMap(ScreenFactoryModule instance) {
    // A null result here triggers NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderMapScreen());
  }
}
