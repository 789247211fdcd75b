/*
 * Assigns the supplied presenter provider to the fragment's presenterProvider field; nothing is
 * created or called here.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions;

import javax.inject.Provider;

public abstract class CargoDimensionsFragmentMembersInjector {
    public static void injectPresenter(ZenreRixCargoDimensionsFragment instance, Provider<ZenreRixCargoDimensionsPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
