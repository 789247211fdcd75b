/*
 * Dagger Android injector type; its nested builder adds nothing beyond AndroidInjector.Factory.
 */
package com.zenberel.delivery.client.login_ui;

import dagger.android.AndroidInjector;

public interface PhoneInputSubcomponent  extends AndroidInjector {

    interface SubcomponentBuilder extends AndroidInjector.Factory {

    }

}
