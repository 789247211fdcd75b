package ru.mibetec.model.compose_order.local

/**
 * Enumeration based wrapper for generic errors
 */
data class ZenreRixGenericError(
    val rawCode: String
) {
    /**
     * Matched by name against the raw code, so renaming a constant changes which server codes it
     * catches.
     */
    enum class Code {
        UNEXPECTED_ERROR,
        INSUFFICIENT_BALANCE,
        BUYOUT_AMOUNT_LIMIT_EXCEEDED,
        TAKING_AMOUNT_LIMIT_EXCEEDED,
        UNAPPROVED_CONTRACT,
        CARD_ALREADY_EXISTS,
        CARD_PAYMENT_FAILED,
        INSUFFICIENT_FUNDS,
        INSURANCE_REQUIRED,
        INVALID_PARAMETERS,
        NUMBER_OF_DAYS_WITH_DEBT_EXCEEDED
    }

    /**
     * Resolve a well-known code by its name, ignoring case.
     */
    val code: Code =
        Code.values().firstOrNull {
            // Case is ignored, so "insufficient_balance" maps to INSUFFICIENT_BALANCE; any
            // unmatched code becomes UNEXPECTED_ERROR.
            it.name.equals(rawCode, true)
        } ?: Code.UNEXPECTED_ERROR
}
