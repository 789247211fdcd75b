package com.zenberel.delivery.client.payment_method_ui.shared;

import inject.PresenterProvider;

/**
 * Sets the fragment's presenter provider directly, so the field must stay reachable from this
 * package.
 */
public abstract class PaymentMethodsFragmentMembersInjector {

    /**
     * Keeps the provider rather than a presenter, so the fragment decides when a presenter is
     * built.
     */
    public static void injectPresenter(PaymentMethodsFragment fragment, PresenterProvider<PaymentMethodsPresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }
}
