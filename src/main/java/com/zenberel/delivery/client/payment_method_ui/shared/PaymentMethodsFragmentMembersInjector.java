/*
 * Stores the given presenter provider directly in the fragment's presenterProvider field; nothing
 * else is set or checked.
 */
package com.zenberel.delivery.client.payment_method_ui.shared;

import javax.inject.Provider;

public abstract class PaymentMethodsFragmentMembersInjector {

    public static void injectPresenter(PaymentMethodsFragment fragment, Provider<PaymentMethodsPresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }
}
