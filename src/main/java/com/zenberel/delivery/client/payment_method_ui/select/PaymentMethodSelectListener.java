/*
 * Callback for a payment method choice, carrying the PaymentType and a card id, or for
 * cancellation.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import ru.mibetec.client.model.shared.PaymentType;

public interface PaymentMethodSelectListener {
  void onPaymentMethodSelected(PaymentType paymentType, Integer cardId);
  void onCancelled();
}
