/*
 * Keeps the session string in a JSON storage preference behind synchronized accessors, remembering
 * each value read back so repeats are not written. Each construction also becomes the object
 * returned by getInstance.
 */
package ru.mibetec.base.model.session

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.nullableStringPreference
import ru.mibetec.base.model.country.Country

class StoredSession(
        private val storage: JsonStorage2,
        override val country: Country
) : Session {

    private var _session by storage.nullableStringPreference(PROPERTY_SESSION)
    private val knownSessions: HashSet<String> = HashSet()

    init {
        instance = this
        readSession()?.let { knownSessions.add(it) }
    }

    @get:Synchronized
    override var session
        get() = readSession()

        @Synchronized
        set(value) {
            // An already known session is never saved again
            if (knownSessions.contains(value)) {
                return
            }

            // Also covers setting null while nothing is stored.
            if (readSession() == value) {
                return
            }

            writeSession(value)
            // Reads back instead of using value so the set holds what storage holds; null is never
            // added.
            readSession()?.let { knownSessions.add(it) }
        }

    private fun readSession(): String? {
        return _session
    }

    private fun writeSession(session: String?) {
        _session = session
    }

    companion object {
        private const val PROPERTY_SESSION = "session"

        private var instance: Session? = null

        @JvmStatic
        fun getInstance(): Session {
            // Returns the last StoredSession constructed, and throws if none has been built yet.
            return instance
                    ?: throw IllegalStateException("Inject ${Companion::class.java.simpleName} at Application.onCreate()")
        }
    }
}
