/*
 * Declares a raw AndroidInjector subcomponent whose Builder is an AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.ui.splash;

import dagger.android.AndroidInjector;

public interface SplashActivitySubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory { }

}
