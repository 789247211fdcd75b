/*
 * Writes the given provider into the fragment's presenterProvider field; no presenter is created
 * at this point.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

import javax.inject.Provider;

public abstract class ZenreRixTitleFragmentInjector {

    public static void injectPresenter(ZenreRixTitleFragment instance, Provider<ZenreRixTitlePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
