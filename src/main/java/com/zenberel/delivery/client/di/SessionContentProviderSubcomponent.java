/*
 * Interface extending AndroidInjector that nests an empty Builder extending
 * AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.di;

import dagger.android.AndroidInjector;

public interface SessionContentProviderSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {

    }
}
