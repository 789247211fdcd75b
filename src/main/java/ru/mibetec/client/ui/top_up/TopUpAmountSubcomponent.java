/*
 * Declares a Dagger-Android injector type with a nested factory type and no members of its own.
 */
package ru.mibetec.client.ui.top_up;

import dagger.android.AndroidInjector;

public interface TopUpAmountSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
