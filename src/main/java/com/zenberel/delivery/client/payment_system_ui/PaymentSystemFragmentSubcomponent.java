/*
 * Dagger Android injector for PaymentSystemFragment, with a nested Builder serving as the factory
 * that creates it.
 */
package com.zenberel.delivery.client.payment_system_ui;

import dagger.android.AndroidInjector;

public interface PaymentSystemFragmentSubcomponent extends AndroidInjector <PaymentSystemFragment> {

    interface Builder extends AndroidInjector.Factory <PaymentSystemFragment> { }
}
