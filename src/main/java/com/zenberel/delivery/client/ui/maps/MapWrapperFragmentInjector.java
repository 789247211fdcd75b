/*
 * Static setters that write a Dagger DispatchingAndroidInjector and an AppConfigRepository into a
 * MapWrapperFragment's fields. Each call replaces the earlier value.
 */
package com.zenberel.delivery.client.ui.maps;

import dagger.android.DispatchingAndroidInjector;

import ru.mibetec.model.appconfig.AppConfigRepository;

public abstract class MapWrapperFragmentInjector {

    public static void injectAndroidInjector(MapWrapperFragment fragment, DispatchingAndroidInjector<Object> injector) {
        fragment.injector = injector;
    }

    public static void injectAppConfig(MapWrapperFragment fragment, AppConfigRepository provider) {
        fragment.provider = provider;
    }

}
