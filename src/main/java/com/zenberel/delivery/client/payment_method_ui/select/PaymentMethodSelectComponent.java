/*
 * Dagger Android injector for the payment method selection screen, plus its factory.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import dagger.android.AndroidInjector;

public interface PaymentMethodSelectComponent extends AndroidInjector {
  interface PaymentMethodSelectBuilder extends AndroidInjector.Factory {
  }
}
