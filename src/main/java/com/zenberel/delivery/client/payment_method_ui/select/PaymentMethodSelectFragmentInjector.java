package com.zenberel.delivery.client.payment_method_ui.select;

import provider.PresenterProvider;

public abstract class PaymentMethodSelectFragmentInjector {
  /**
   * Dagger injection method
   */
  public static void injectPresenter(PaymentMethodSelectFragment target, PresenterProvider presenterProvider) {
    // The fragment receives a provider rather than a presenter, so it decides when the presenter
    // is created.
    target.presenterProvider = presenterProvider;
  }
}
