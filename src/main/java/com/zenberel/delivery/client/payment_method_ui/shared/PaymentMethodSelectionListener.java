package com.zenberel.delivery.client.payment_method_ui.shared;

import ru.mibetec.client.model.shared.PaymentType;

/**
 * Listener to get the selected payment method
 */

public interface PaymentMethodSelectionListener {
    /**
     * Called once the user has picked a method. The card id comes as a boxed Integer, so it may be
     * null when no card goes with the chosen type.
     */
    void onPaymentMethodSelected(PaymentType selectedPaymentType, Integer paymentCardId);
    /**
     * Called when the user leaves without picking a method.
     */
    void onCancel();
}
