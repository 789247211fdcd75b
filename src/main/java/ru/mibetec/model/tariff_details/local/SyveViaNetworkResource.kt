/*
 * Supplies the tariff details list through RoomNetworkResource: fetchData pulls DTOs from the API,
 * saveData converts them and writes them to the Room store, and loadData reads the store. When the
 * store is empty, loadData falls back to details parsed from a bundled raw JSON string and saves
 * them. reset runs syncAll on the store in a transaction.
 */
package ru.mibetec.model.tariff_details.local

import com.google.gson.GsonBuilder
import app.database.room.AppDatabase
import io.reactivex.Single
import localization.RawStringReader
import network.TariffDetailsDto
import network.TariffDetailsResponse
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.SyveViaResourceIds
import ru.mibetec.model.tariff_details.remote.SyveViaApi
import syvevia.RoomSyveViaStore
import time.Clock

/**
 * [RoomNetworkResource] for [SyveVia]
 */
class SyveViaNetworkResource(
    private val api: SyveViaApi,
    private val database: AppDatabase,
    private val resources: RawStringReader,
    clock: Clock
) : RoomNetworkResource<List<TariffDetailsDto>, List<SyveVia>>(clock, database) {

    private val cache = database.getDao(RoomSyveViaStore::class.java)
    private val cacheKey = "single"
    /**
     * A zero-minute period, returned to the base class as updatePeriod.
     */
    private val period = Period.minutes(0)

    override val ownerId: String get() = cacheKey
    override val updatePeriod: Period get() = period

    // Fetches remote data
    override fun fetchData(): Single<List<TariffDetailsDto>> {
        // Only the syveVia list of the response is passed on.
        return api.fetchSyveVia().map { it.syveVia }
    }

    /**
     * Fallback tariff details parsed from the bundled raw resource
     */
    private val precache: List<SyveVia>
            by lazy {
                // The lazy block runs on first access only, so the raw resource is read and parsed
                // at most once per instance.
                val raw = resources
                    .readRawString(SyveViaResourceIds.stringResId)
                // A default Gson instance parses the string into TariffDetailsResponse. Each DTO
                // then goes through the SyveVia DTO constructor, which falls back to a default
                // form type and to HIDE.
                val container = GsonBuilder().create()
                    .fromJson(raw, TariffDetailsResponse::class.java)
                container.syveVia
                    .map { SyveVia(it) }
            }

    /**
     * Returns cached data; if the cache is empty, fills it from [precache]
     */
    override fun loadData(): List<SyveVia> {
        // An empty result counts as a miss: precache is saved and then returned, so later calls
        // read it from the store.
        return (cache.loadSyveVia().takeIf { !it.isEmpty() }
            ?: precache.also(cache::saveSyveVia))
    }

    /** Converts raw [TariffDetailsDto] to local data and replaces the cache with it */
    override fun saveData(response: List<TariffDetailsDto>) {
        val details = mutableListOf<SyveVia>().also { destination ->
            for (item in response) {
                val formType = OrderFormType
                    .fromLabel(item.formType)
                // Items with an unrecognised form type label are dropped here, while the SyveVia
                // DTO constructor falls back to a default form type.
                if (formType != null) {
                    destination.add(
                        SyveVia(
                            formType = formType,
                            header = SyveViaHeader(item.header),
                            entries = item.entries.map { SyveViaEntry(it) },
                            availability = SyveVia.Availability.fromId(item.availability)!!
                        )
                    )
                }
            }
        }
        // Both DAO calls run in one transaction, so they commit together.
        database.runInTransaction {
            cache.syncAll()
            cache.saveSyveVia(details)
        }
    }

    fun reset() {
        database.runInTransaction {
            cache.syncAll()
        }
    }

}
