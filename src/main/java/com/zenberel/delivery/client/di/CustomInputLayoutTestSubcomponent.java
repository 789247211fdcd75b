/*
 * Interface extending AndroidInjector; its nested Builder extends AndroidInjector.Factory and is
 * empty.
 */
package com.zenberel.delivery.client.di;

import dagger.android.AndroidInjector;

public interface CustomInputLayoutTestSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {

    }
}
