/*
 * Maps server payment-method strings to constants through their value field. fromValue returns the
 * first match or null, and fromId wraps it to throw on no match, e.g. "bank_card" gives BANK_CARD,
 * while "card" gives null from fromValue and a RuntimeException from fromId.
 */
package ru.mibetec.client.model.shared

/**
 * A payment method as the server names it (user payment methods, order payment method, config
 * payment options).
 */
enum class PaymentMethod(val value: String) {
    CASH("cash"),
    BANK_CARD("bank_card"),
    PAYMENT_SYSTEM("payment_system"),
    LEGAL_ENTITY("legal_entity");

    companion object {
        /** Matches like Order.Status.fromId: an unknown value throws. */
        @JvmStatic
        fun fromId(id: String): PaymentMethod = fromValue(id)
            ?: throw RuntimeException("unknown payment method: $id")

        /** Null for a value the app does not know. */
        @JvmStatic
        fun fromValue(value: String?): PaymentMethod? = entries.firstOrNull { it.value == value }
    }
}
