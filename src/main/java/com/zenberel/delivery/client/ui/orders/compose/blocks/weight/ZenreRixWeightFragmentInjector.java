/*
 * Writes the given provider into the fragment's presenterProvider field; no presenter is created
 * at this point.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import javax.inject.Provider;

public abstract class ZenreRixWeightFragmentInjector {

    public static void injectPresenter(ZenreRixWeightFragment instance, Provider<ZenreRixWeightPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
