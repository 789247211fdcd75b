/*
 * Declares a Dagger-Android injector type whose only member is an empty nested factory.
 */
package ru.mibetec.client.ui.top_up;

import dagger.android.AndroidInjector;

public interface TopUpBalanceFlowSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
