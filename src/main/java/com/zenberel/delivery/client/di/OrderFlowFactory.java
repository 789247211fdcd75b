/*
 * Dagger factory yielding an OrderScreenFactory from the held ScreenFactoryModule. get fetches a
 * DetailOrderIntentFactory and a DetailRecipientPointIntentFactory from their raw providers and
 * casts them. It passes both to provideOrderDetailFlow through the static provide method, which
 * rejects a null result.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.ui.injection.OrderScreenFactory;

import javax.inject.Provider;

import md.DetailOrderIntentFactory;

import yd.DetailRecipientPointIntentFactory;

public final class OrderFlowFactory implements Factory<OrderScreenFactory> {
  private final ScreenFactoryModule component;

  private final Provider detailOrderIntentFactoryProvider;

  private final Provider detailRecipientPointIntentFactoryProvider;

  public OrderFlowFactory(ScreenFactoryModule component, Provider detailOrderIntentFactoryProvider,
      Provider detailRecipientPointIntentFactoryProvider) {
    this.component = component;
    this.detailOrderIntentFactoryProvider = detailOrderIntentFactoryProvider;
    this.detailRecipientPointIntentFactoryProvider = detailRecipientPointIntentFactoryProvider;
  }

  /**
   * The constructor and create take the two raw providers in the same order, so swapping them
   * still compiles but fails with ClassCastException at get.
   */
  public static OrderFlowFactory create(ScreenFactoryModule component,
      Provider detailOrderIntentFactoryProvider,
      Provider detailRecipientPointIntentFactoryProvider) {
    return new OrderFlowFactory(component, detailOrderIntentFactoryProvider, detailRecipientPointIntentFactoryProvider);
  }

  public static OrderScreenFactory provideOrderFlow(ScreenFactoryModule component,
      DetailOrderIntentFactory detailOrderIntentFactory,
      DetailRecipientPointIntentFactory detailRecipientPointIntentFactory) {
    return Preconditions.checkNotNullFromProvides(component.provideOrderDetailFlow(detailOrderIntentFactory, detailRecipientPointIntentFactory));
  }

  @Override
  public OrderScreenFactory get() {
    // Both providers are queried on every get call, order-detail first and recipient-point second,
    // and a wrongly typed provider fails here when cast.
    return provideOrderFlow(component, (DetailOrderIntentFactory) detailOrderIntentFactoryProvider.get(),
        (DetailRecipientPointIntentFactory) detailRecipientPointIntentFactoryProvider.get());
  }
}
