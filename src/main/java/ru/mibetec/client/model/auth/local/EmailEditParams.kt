/*
 * Holder for a new email with equality written by hand: two instances are equal when their email
 * values match, and two nulls also count as equal.
 */
package ru.mibetec.client.model.auth.local

class EmailEditParams(val email: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailEditParams) return false

        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        return email?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EmailEditParams(email=$email)"
    }
}
