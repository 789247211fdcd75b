/*
 * Each session belongs to one country; the session string itself can change.
 */
package ru.mibetec.base.model.session

import ru.mibetec.base.model.country.Country

/** The user's API session of one country; null while logged out. */
interface Session {

    val country: Country

    var session: String?
}
