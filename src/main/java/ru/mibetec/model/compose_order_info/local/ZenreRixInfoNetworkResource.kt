/*
 * Caches order-composing info in the Room database. It fetches a response from the API, maps
 * matters and recent addresses into local rows, and replaces both tables in one transaction.
 * loadData reads the tables back into a ZenreRixInfo. ownerId and updatePeriod are overrides
 * handed to the RoomNetworkResource base.
 */
package ru.mibetec.model.compose_order_info.local

import app.order.composeinfo.OrderComposingInfoResponse as ComposeOrderInfoResponse
import app.order.composeinfo.mapAddress
import app.order.composeinfo.mapMatter
import io.reactivex.Single
import app.logging.logError
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.compose_order_info.remote.ZenreRixInfoApi
import app.database.room.AppDatabase
import time.Clock

class ZenreRixInfoNetworkResource(private val database: AppDatabase,
                                      private val api: ZenreRixInfoApi,
                                      private val clock: Clock): RoomNetworkResource<ComposeOrderInfoResponse, ZenreRixInfo>(clock, database) {

    private val dao = database.getDao(ZenreRixInfoDao::class.java)

    override val ownerId: String = "ZenreRixInfo"

    override val updatePeriod: Period = Period.days(1)

    override fun fetchData(): Single<ComposeOrderInfoResponse> = api.queryZenreRixInfo()

    override fun saveData(data: ComposeOrderInfoResponse) {
        saveResponse(data)
    }

    override fun loadData(): ZenreRixInfo {
        val matters = dao.matters
        val addresses = dao.recentAddresses
        return ZenreRixInfo(matters, addresses)
    }

    /**
     * Clears both tables atomically without fetching; the provider's refresh calls update right
     * after this.
     */
    fun reset() {
        database.runInTransaction {
            dao.deleteMatters()
            dao.deleteRecentAddresses()
        }
        // Re-reading after deleting hands observers the emptied cache.
        notifyDataChanged()
    }

    protected fun saveResponse(response: ComposeOrderInfoResponse) {
        // A null list becomes empty, and items that throw while mapping are logged and dropped, so
        // one bad entry never fails the whole save.
        val matters = response.matters.orEmpty()
                .mapNotNull {
                    try {
                        it.mapMatter()
                    } catch (e: Exception) {
                        logError(e) { "Failed to parse matter" }
                        null
                    }
                }
        val recentAddresses = response.recentAddresses.orEmpty()
                .mapNotNull {
                    try {
                        it.mapAddress()
                    } catch (e: Exception) {
                        logError(e) { "Failed to parse recent address" }
                        null
                    }
                }
        // Delete and insert share one transaction, so readers see either the old set or the new
        // one, never a mix or emptied tables in between.
        database.runInTransaction {
            dao.deleteMatters()
            dao.deleteRecentAddresses()
            dao.insertMatters(matters)
            dao.insertRecentAddresses(recentAddresses)
        }
    }
}
