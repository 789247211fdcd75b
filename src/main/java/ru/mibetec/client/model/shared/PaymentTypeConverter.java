/*
 * Maps a PaymentType to its toString text and back through valueOf, passing null through unchanged
 * in both directions.
 */
package ru.mibetec.client.model.shared;

public final class PaymentTypeConverter {
    public final String toName(PaymentType paymentType) {
        if (paymentType != null) {
            return paymentType.toString();
        }
        return null;
    }

    public final PaymentType fromName(String str) {
        if (str == null) {
            return null;
        }
        return PaymentType.valueOf(str);
    }
}
