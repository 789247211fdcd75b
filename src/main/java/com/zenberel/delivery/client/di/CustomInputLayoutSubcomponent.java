/*
 * Interface extending AndroidInjector; its nested Factory extends AndroidInjector.Factory and is
 * empty.
 */
package com.zenberel.delivery.client.di;

import dagger.android.AndroidInjector;

public interface CustomInputLayoutSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory {
    

    
  }
}
