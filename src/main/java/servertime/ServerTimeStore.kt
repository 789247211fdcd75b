/*
 * Process-wide holder: null until the first save. Each save replaces the value, and @Volatile
 * makes the new value visible to every thread.
 */
package servertime

import org.joda.time.DateTime

/** The server's clock as last reported in an API response. */
object ServerTimeStore {

    @Volatile
    var lastServerTime: DateTime? = null
        private set

    fun save(serverTime: DateTime) {
        lastServerTime = serverTime
    }
}
