/*
 * Declares an AndroidInjector subtype whose nested Builder extends AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.di;

import dagger.android.AndroidInjector;

public interface SubcomponentA2 extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {}
}
