/*
 * Declares a Dagger-Android injector type with an empty nested factory type.
 */
package ru.mibetec.client.ui.top_up;

import dagger.android.AndroidInjector;

public interface TopUpFragmentSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
