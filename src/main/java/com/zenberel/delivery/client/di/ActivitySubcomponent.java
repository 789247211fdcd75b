/*
 * Dagger Android injector type whose nested builder only extends AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.di;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector {

    interface SubcomponentBuilder extends AndroidInjector.Factory {

    }
}
