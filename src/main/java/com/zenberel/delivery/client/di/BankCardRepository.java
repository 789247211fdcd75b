/*
 * Adds no methods to raw AndroidInjector; its nested Builder extends AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.di;

import dagger.android.AndroidInjector;

public interface BankCardRepository extends AndroidInjector {

  interface Builder extends AndroidInjector.Factory {}

}
