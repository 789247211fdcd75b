/*
 * Interface extending AndroidInjector that nests an empty Factory extending
 * AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.di;

import dagger.android.AndroidInjector;

public interface CallCourierBottomSheetDialogSubcomponent extends AndroidInjector {
  interface Factory extends AndroidInjector.Factory {
    

    
  }
}
