/*
 * Extends the payment-method root screen contract with a way to navigate back from this profile
 * screen.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodRootScreen;

public interface PaymentMethodsProfileScreen extends PaymentMethodRootScreen {
    void navigateBack();
}
