/*
 * Declares an AndroidInjector subtype with a nested AndroidInjector.Factory interface,
 * AboutActivityComponentBuilder.
 */
package com.zenberel.delivery.client.di;

import dagger.android.AndroidInjector;

public interface AboutActivitySubcomponent extends AndroidInjector {
  interface AboutActivityComponentBuilder extends AndroidInjector.Factory {}
}
