/*
 * Sets the confirmation fragment's injected fields by direct assignment: one method stores the
 * presenter provider, the other stores the detail-order intent factory. Each must run before the
 * fragment reads that field.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import md.DetailOrderIntentFactory;

import javax.inject.Provider;

/**
 * Dagger injector helper for dependencies
 */
public abstract class ZenreRixConfirmationFragmentInjector {

    public static void injectPresenterProvider(ZenreRixConfirmationFragment fragment,
                                               Provider<ZenreRixConfirmationPresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }

    public static void injectOrder(ZenreRixConfirmationFragment fragment,
                                             DetailOrderIntentFactory detailOrderIntentFactory) {
        fragment.detailOrderIntentFactory = detailOrderIntentFactory;
    }

}
