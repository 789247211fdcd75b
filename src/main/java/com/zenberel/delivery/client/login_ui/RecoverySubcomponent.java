/*
 * Dagger Android injector type whose nested builder only extends AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.login_ui;

import dagger.android.AndroidInjector;

public interface RecoverySubcomponent extends AndroidInjector {

    interface SubcomponentBuilder extends AndroidInjector.Factory {

    }
}
