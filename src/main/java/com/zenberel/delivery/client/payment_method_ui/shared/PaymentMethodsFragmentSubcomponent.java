/*
 * Dagger Android injector for PaymentMethodsFragment, with a nested Builder serving as the factory
 * that creates it.
 */
package com.zenberel.delivery.client.payment_method_ui.shared;

import dagger.android.AndroidInjector;

public interface PaymentMethodsFragmentSubcomponent extends AndroidInjector<PaymentMethodsFragment> {

    interface Builder extends AndroidInjector.Factory<PaymentMethodsFragment> {}
}
