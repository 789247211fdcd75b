/*
 * Interface extending AndroidInjector; its nested public Builder extends AndroidInjector.Factory
 * and is empty.
 */
package com.zenberel.delivery.client.di;

import dagger.android.AndroidInjector;

public interface Finishable extends AndroidInjector {


    public interface Builder extends AndroidInjector.Factory {

    }
}
