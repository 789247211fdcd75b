/*
 * Checks what UpdateInfoNetworkResource reads from its cache, using an in-memory database.
 * Database hands out a Dao that always returns one fixed UpdateInfo, and a StateDao that has no
 * saved state. cachedFor builds the resource with a given running version code and takes the first
 * value emitted by saveToCache. A stored update comes back unchanged only when its version code
 * exceeds the running one. Otherwise, or when nothing is stored, it comes back with status
 * NOT_AVAILABLE.
 */
package com.zenberel.delivery.client.model.auto_update

import app.database.room.AppDatabase
import app.database.room.NetworkResourceStateDao
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfoDao
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfoNetworkResource
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.base.model.base.RoomNetworkResource
import time.Clock

/**
 * A cached Play update counts only while it is newer than the running build.
 */
class UpdateInfoNetworkResourceTest {

    /**
     * Writes are dropped, so every read returns the value given to the constructor.
     */
    private class Dao(private val stored: UpdateInfo?) : UpdateInfoDao {
        override fun insert(updateInfo: UpdateInfo) = Unit
        override fun deleteAll() = Unit
        override fun getUpdateInfo(): UpdateInfo? = stored
    }

    /**
     * findState always returns null, so the resource never sees a saved network state.
     */
    private class StateDao : NetworkResourceStateDao {
        override fun findState(ownerClassName: String, ownerId: String): RoomNetworkResource.State? = null
        override fun save(state: RoomNetworkResource.State) = Unit
    }

    private class Database(private val updateInfoDao: UpdateInfoDao) : AppDatabase {
        /**
         * Runs the block inline on the calling thread, with no real transaction.
         */
        override fun runInTransaction(runnable: () -> Unit) = runnable()
        /**
         * Any dao class other than UpdateInfoDao gets a new StateDao; the unchecked cast holds
         * only for the two dao types this test asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> getDao(daoClass: Class<T>): T =
            (if (daoClass == UpdateInfoDao::class.java) updateInfoDao else StateDao()) as T
        override fun clearAllTables() = Unit
    }

    /**
     * blockingFirst waits for the first emission; the empty Clock object keeps Clock's default
     * members.
     */
    private fun cachedFor(stored: UpdateInfo?, currentVersionCode: Int): UpdateInfo? =
        UpdateInfoNetworkResource(Database(Dao(stored)), currentVersionCode, object : Clock {})
            .saveToCache().blockingFirst().data

    @Test
    fun storedUpdateNewerThanTheBuildIsOffered() {
        val stored = UpdateInfo(1L, UpdateStatus.AVAILABLE, 120, 3)
        // The stored update is 120 against a running 110, so it is newer and is returned as
        // stored.
        assertEquals(stored, cachedFor(stored, currentVersionCode = 110))
    }

    @Test
    fun storedUpdateNotNewerThanTheBuildReadsAsNotAvailable() {
        val stored = UpdateInfo(1L, UpdateStatus.AVAILABLE, 110, 3)
        // Equal codes, 110 and 110, do not count as newer.
        assertEquals(UpdateStatus.NOT_AVAILABLE, cachedFor(stored, currentVersionCode = 110)!!.status)
        assertEquals(UpdateStatus.NOT_AVAILABLE, cachedFor(null, currentVersionCode = 110)!!.status)
    }
}
