/*
 * Declares a Dagger-Android injector type that holds only an empty nested factory.
 */
package ru.mibetec.client.ui.top_up;

import dagger.android.AndroidInjector;

public interface TopUpCardSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
