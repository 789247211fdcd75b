/*
 * Holds the three URLs from a binding response, which the secondary constructor copies one-to-one,
 * with value equality, hashing and printing over all three.
 */
package ru.mibetec.model.bank_card.local

import app.bankcard.BankCardBindingResponse

class BankCardBinding(
    val bindingUrl: String,
    val successUrl: String,
    val failUrl: String
) {
    constructor(dto: BankCardBindingResponse): this(
        dto.bindingUrl,
        dto.successUrl,
        dto.failUrl
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankCardBinding) return false
        if (bindingUrl != other.bindingUrl) return false
        if (successUrl != other.successUrl) return false
        if (failUrl != other.failUrl) return false

        return true
    }

    /**
     * Combines the three string hashes with multiplier 31, matching the fields that equals checks,
     * so equal bindings share a hash.
     */
    override fun hashCode(): Int {
        var result = bindingUrl.hashCode()
        result = 31 * result + successUrl.hashCode()
        result = 31 * result + failUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankCardBinding(bindingUrl=$bindingUrl, successUrl=$successUrl," +
               " failUrl=$failUrl)"
    }
}
