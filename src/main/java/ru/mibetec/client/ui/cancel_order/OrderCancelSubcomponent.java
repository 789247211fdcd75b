/*
 * Dagger-Android subcomponent that injects an OrderCancelFragment; its Builder is the matching
 * injector factory.
 */
package ru.mibetec.client.ui.cancel_order;

import dagger.android.AndroidInjector;

public interface OrderCancelSubcomponent extends AndroidInjector<OrderCancelFragment> {

    public interface Builder extends AndroidInjector.Factory<OrderCancelFragment> {
    }
}
