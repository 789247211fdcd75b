/*
 * Injects a presenter Provider into a PaymentMethodSelectFragment, storing the provider itself
 * rather than a built presenter.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import javax.inject.Provider;

public abstract class PaymentMethodSelectFragmentInjector {
  /**
   * Dagger injection method
   */
  public static void injectPresenter(PaymentMethodSelectFragment target, Provider presenterProvider) {
    target.presenterProvider = presenterProvider;
  }
}
