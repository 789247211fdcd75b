/*
 * Dagger factory that supplies an OrderMessagesV2Source by calling provideOrderMessagesScreen on
 * the held ScreenFactoryModule. get routes through the static provide method on every call, and
 * Preconditions rejects a null result there.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.orders.detailv2.messages.OrderMessagesV2Source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderMessagesFactory implements Factory<OrderMessagesV2Source> {
  private final ScreenFactoryModule component;

  public OrderMessagesFactory(ScreenFactoryModule component) {
    this.component = component;
  }

  public static OrderMessagesFactory create(ScreenFactoryModule component) {
    return new OrderMessagesFactory(component);
  }

  public static OrderMessagesV2Source provideOrderMessages(ScreenFactoryModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideOrderMessagesScreen());
  }

  @Override
  public OrderMessagesV2Source get() {
    return provideOrderMessages(component);
  }
}
