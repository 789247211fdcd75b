/*
 * Writes the given presenter provider into the fragment's presenterProvider field; no presenter is
 * created or requested at this point.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import javax.inject.Provider;

public abstract class ZenreRixTransportAndWeightFragmentInjector {

    public static void injectPresenter(ZenreRixTransportAndWeightFragment instance, Provider<ZenreRixTransportAndWeightPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
