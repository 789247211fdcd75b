/*
 * Static setter that stores a presenter Provider in a ZenreRixAddAddressFragment's field,
 * replacing any earlier one. No presenter is created here.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import javax.inject.Provider;

public abstract class ZenreRixAddAddressFragmentInjector {

    public static void injectPresenterProvider(ZenreRixAddAddressFragment fragment,
                                               Provider<ZenreRixAddAddressPresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }
}
