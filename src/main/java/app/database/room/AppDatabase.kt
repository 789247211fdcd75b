/*
 * Both country databases extend this contract, so callers reach DAOs, transactions and wipes the
 * same way.
 */
package app.database.room

/**
 * A database as the rest of the app sees it: DAOs looked up by their type, writes grouped in a
 * transaction, and a full wipe. [RoomDaoProvider] is the Room-backed implementation.
 */
interface AppDatabase {

    fun runInTransaction(runnable: () -> Unit)

    fun <T : Any> getDao(daoClass: Class<T>): T

    fun clearAllTables()
}
