/*
 * Declares a Dagger Android injector subcomponent and a nested factory-style Builder, neither
 * adding methods of its own.
 */
package com.zenberel.delivery.client.rearrange_address_ui;

import dagger.android.AndroidInjector;

public interface RearrangeAddressSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
