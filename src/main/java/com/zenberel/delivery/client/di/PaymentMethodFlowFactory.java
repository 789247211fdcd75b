/*
 * Dagger factory that supplies a PaymentMethodsProfileFlowScreenFactoryContract by calling
 * providePaymentMethodScreen on the held ScreenFactoryModule. Both get and the static provide
 * method go through one Preconditions null check, so a null from the module throws instead of
 * being injected.
 */
package com.zenberel.delivery.client.di;

import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowScreenFactoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentMethodFlowFactory implements Factory<PaymentMethodsProfileFlowScreenFactoryContract> {
  private final ScreenFactoryModule component;

  public PaymentMethodFlowFactory(ScreenFactoryModule component) {
    this.component = component;
  }

  public static PaymentMethodFlowFactory create(ScreenFactoryModule component) {
    return new PaymentMethodFlowFactory(component);
  }

  public static PaymentMethodsProfileFlowScreenFactoryContract providePaymentMethodRoot(ScreenFactoryModule component) {
    return Preconditions.checkNotNullFromProvides(component.providePaymentMethodScreen());
  }

  @Override
  public PaymentMethodsProfileFlowScreenFactoryContract get() {
    return providePaymentMethodRoot(component);
  }
}
