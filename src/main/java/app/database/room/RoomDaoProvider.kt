/*
 * Implements AppDatabase on top of a Room database. Transactions and table clearing go straight to
 * Room, while DAOs are found by reflection and cached.
 */
package app.database.room

import androidx.room.RoomDatabase

abstract class RoomDaoProvider(private val roomDatabase: RoomDatabase) : AppDatabase {

    /**
     * Holds one DAO instance per requested class, so the reflective lookup runs only on the first
     * request for each class.
     */
    private val daoCache = HashMap<Class<*>, Any>()

    override fun runInTransaction(runnable: () -> Unit) {
        return roomDatabase.runInTransaction {
            runnable()
        }
    }

    override fun <T : Any> getDao(daoClass: Class<T>): T {
        return daoCache.getOrPut(daoClass, {
            // The DAO accessor of the database is found by its return type
            try {
                // Scans the runtime class's declared methods and invokes, without arguments, the
                // first whose return type is the requested class or a subtype; getOrPut then
                // stores that result.
                for (daoAccessMethod in roomDatabase.javaClass.declaredMethods) {
                    if (daoClass.isAssignableFrom(daoAccessMethod.returnType)) {
                        return@getOrPut daoAccessMethod.invoke(roomDatabase) as Any
                    }
                }
                // No match and any reflection failure both end up rethrown as a RuntimeException
                // naming the DAO and database classes.
                throw Exception("No method with assignable return type")
            } catch (t: Throwable) {
                throw RuntimeException(
                    "Cannot find dao ${daoClass.simpleName} in database ${roomDatabase.javaClass.simpleName}",
                    t
                )
            }
        }) as T
    }

    override fun clearAllTables() {
        roomDatabase.clearAllTables()
    }
}
