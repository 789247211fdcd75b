/*
 * Wipes the whole static database in one call.
 */
package cache

import app.database.room.AppDatabase

/**
 * The country-bound reference data (regions, configs, translations, vehicle types ...) kept in the
 * static database. Cleared when the user switches country, before the app restarts.
 */
class CacheManager(private val staticDatabase: AppDatabase) {

    /**
     * clearAllTables deletes every row of every table.
     */
    fun clear() {
        staticDatabase.clearAllTables()
    }
}
