/*
 * Maps a PaymentMethod to its toString text and back through valueOf, passing null through
 * unchanged in both directions.
 */
package ru.mibetec.client.model.shared;

public final class PaymentMethodConverter {
    public final String toName(PaymentMethod paymentMethod) {
        if (paymentMethod != null) {
            return paymentMethod.toString();
        }
        return null;
    }

    public final PaymentMethod fromName(String str) {
        if (str == null) {
            return null;
        }
        return PaymentMethod.valueOf(str);
    }
}
