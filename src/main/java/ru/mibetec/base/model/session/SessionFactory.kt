/*
 * Chooses the storage section that holds the session for a country and wraps it in a StoredSession
 * that reads and writes only inside that section.
 */
package ru.mibetec.base.model.session

import com.talledor.base.jsonstorage.JsonStorage2
import ru.mibetec.base.model.country.Country
import app.AppDependencies

class SessionFactory {

    fun createSession(currentCountry: Country, storage: JsonStorage2) : Session {

        // We put different sessions to different sections if
        // session per country is set, see [AppDependencies.isSessionPerCountry]
        // else default session storage is used
        val sessionSectionTitle =
                if (AppDependencies.isSessionPerCountry()) {
                    "$SECTION_SESSION_PER_COUNTRY_PREFIX${currentCountry.countryCode}"
                } else {
                    SECTION_SESSION_DEFAULT
                }
        // For country code "ru" the per-country title is "session_ru"; without per-country
        // sessions every country shares "session_model" and so the same stored session.
        val serverTimeSection = storage.getSection(sessionSectionTitle)

        return StoredSession(serverTimeSection, currentCountry)
    }

    companion object {
        private const val SECTION_SESSION_DEFAULT = "session_model"
        private const val SECTION_SESSION_PER_COUNTRY_PREFIX = "session_"
    }
}
