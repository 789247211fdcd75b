/*
 * Writes the given presenter provider straight into the fragment's presenterProvider field; no
 * presenter is created at this point.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import javax.inject.Provider;

public abstract class ZenreRixSwitchFragmentInjector {

    public static void injectPresenter(ZenreRixSwitchFragment instance, Provider<ZenreRixSwitchPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
