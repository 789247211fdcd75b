/*
 * Pairs each order-form payment type with a label and its PaymentMethod. fromPaymentMethod throws
 * NoSuchElementException when no entry matches; each of the four PaymentMethod constants appears
 * once here, so every one resolves. fromLabel never throws.
 */
package ru.mibetec.client.model.shared

/**
 * How the client pays for an order in the order form; one for each [PaymentMethod].
 */
enum class PaymentType(val label: String, val paymentMethod: PaymentMethod) {
    CASH("cash", PaymentMethod.CASH),
    BANK_CARD("bank_card", PaymentMethod.BANK_CARD),
    PAYMENT_SYSTEM("payment_system", PaymentMethod.PAYMENT_SYSTEM),
    LEGAL_ENTITY("legal_entity", PaymentMethod.LEGAL_ENTITY);

    companion object {
        @JvmStatic
        fun fromPaymentMethod(method: PaymentMethod): PaymentType = entries.first { it.paymentMethod == method }

        /** Null for a missing or unknown label. */
        @JvmStatic
        fun fromLabel(label: String?): PaymentType? = entries.firstOrNull { it.label == label }
    }
}
