package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import java.util.List;

/**
 * Sorting and filtering of the profile's payment method list.
 */
public interface PaymentMethodsProfileInteractor {

    List sortMethods(List methods);

    /**
     * With hideAllCards true the result is expected to leave out card methods.
     */
    List filterMethods(List methods, boolean hideAllCards);
}
