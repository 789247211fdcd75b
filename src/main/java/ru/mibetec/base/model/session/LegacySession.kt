/*
 * Holds a session string from the legacy app with its country, compared by value so equal country
 * and session give equal objects and equal hashes.
 */
package ru.mibetec.base.model.session

import ru.mibetec.base.model.country.Country

class LegacySession(val country: Country, val session: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacySession) return false

        if (country != other.country) return false
        if (session != other.session) return false

        return true
    }

    override fun hashCode(): Int {
        var result = country.hashCode()
        result = 31 * result + session.hashCode()
        return result
    }

    override fun toString(): String {
        return "LegacySession(country=$country, session=$session)"
    }
}
