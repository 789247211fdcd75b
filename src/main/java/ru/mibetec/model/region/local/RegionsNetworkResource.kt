/*
 * Keeps the region list in Room and refreshes it from RegionsApi through RoomNetworkResource.
 * fetchData gets the list and flags the current region. It takes map centre and zoom from stored
 * rows or the bundled JSON, and queries single regions for whatever is still missing. saveData
 * replaces the table with the merged result, and loadData reads it back. updateRegion refreshes
 * one region outside that cycle and then notifies observers.
 */
package ru.mibetec.model.region.local

import com.google.gson.GsonBuilder
import app.database.room.AppDatabase
import io.reactivex.Observable
import io.reactivex.Single
import localization.RawStringReader
import org.joda.time.Period
import region.RegionDto
import region.RegionsResponse
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import com.zenberel.delivery.client.R
import ru.mibetec.model.region.remote.RegionsApi
import time.Clock

class RegionsNetworkResource (private val api: RegionsApi,
                              private val database: AppDatabase,
                              private val resources: RawStringReader,
                              clock: Clock) : RoomNetworkResource<List<RegionDto>, List<Region>>(clock, database) {
    private val dao = database.getDao(RegionDao::class.java)
    override val ownerId = "single"
    override val updatePeriod: Period = Period.minutes(15)

    override fun loadData(): List<Region> {
        val allRegions = dao.getAll()
        // An empty table, for example before the first successful save, yields the bundled regions
        // instead, and they are not persisted here.
        return if (allRegions.isEmpty()) cachedRegions else allRegions
    }

    // persist the data from server, keeping the locally stored id and name of already known regions
    override fun saveData(response: List<RegionDto>) {
        // Running clear and insertAll in one transaction keeps readers from seeing the table empty
        // between the two steps.
        database.runInTransaction {
            // The old rows are read before clear so they can still be matched by id below.
            val regions = dao.getAll()
            dao.clear()
            // Regions missing from the response are dropped. Unknown ids are inserted as
            // converted.
            dao.insertAll(response.map { apiRegion ->
                val region = regions.firstOrNull { it.regionId == apiRegion.regionId }

                if (region != null) {
                    // A matched row keeps its stored regionName. Every other field comes from the
                    // server. Each Region(apiRegion) call throws if the id, name or offset is
                    // null.
                    region.copy(
                        timezoneOffsetSeconds = Region(apiRegion).timezoneOffsetSeconds,
                        timezoneName = Region(
                            apiRegion
                        ).timezoneName,
                        mapCenterLat = Region(apiRegion).mapCenterLat,
                        mapCenterLng = Region(
                            apiRegion
                        ).mapCenterLng,
                        initialZoom = Region(apiRegion).initialZoom,
                        current = Region(apiRegion).current
                    )
                } else Region(apiRegion)
            })
        }
    }

    fun updateRegion(regionId: Long, isCurrentRegion: Boolean): Single<Region> {
        return api.queryRegion(regionId)
            .flatMap { response ->
                val apiRegion = response.region
                if (response.isSuccessful && apiRegion != null) {
                    // update only specific region and extend the current data
                    val region = Region(apiRegion).copy(current = isCurrentRegion)
                    saveRegion(region)
                    // The notification is sent only after the row is written, so observers reload
                    // data that already contains it.
                    notifyDataChanged()
                    Single.just(region)
                } else {
                    // Either an unsuccessful response or a null region becomes the same
                    // UNKNOWN_ERROR failure.
                    Single.error(ApiException(setOf(ApiErrorType.UNKNOWN_ERROR), null, "region"))
                }
            }
    }

    fun saveRegion(region: Region) {
        dao.insert(region)
    }

    override fun fetchData(): Single<List<RegionDto>> {
        return api.queryRegions()
            .map { response -> response.regions?.map {
                // Exactly one DTO is flagged when its id equals currentRegionId. A null
                // currentRegionId flags none.
                it.copy(isCurrentRegion = response.currentRegionId == it.regionId && response.currentRegionId != null)
            }}
            // iterate through regions to get map and zoom for those regions, lacking this feature on the server
            // for this purpose we can only use region query method, which returns a single region...
            .flatMapObservable { dtos -> Observable.fromIterable(dtos.map {

                // lookup local persisted region in order to retrieve the saved map data if available
                val localRegion = dao.getAll().firstOrNull { region -> region.regionId == it.regionId }

                // lookup statically saved region
                val cachedRegion = cachedRegionDtos.firstOrNull { region -> region.regionId == it.regionId }

                // A stored coordinate wins over the bundled one, independently for latitude and
                // longitude.
                val mapLat = localRegion?.mapCenterLat ?: cachedRegion?.mapCenter?.get(0)
                val mapLng = localRegion?.mapCenterLng ?: cachedRegion?.mapCenter?.get(1)

                // mapCenter is replaced only when both coordinates are known. A still-null zoom
                // sends the DTO to the single-region query below.
                if(mapLat != null && mapLng != null) {
                    it.copy(mapCenter = arrayOf(mapLat, mapLng),
                        initialZoom = localRegion?.initialZoom ?: cachedRegion?.initialZoom)
                } else it

            }) }
            .flatMap { dto ->
                if (dto.mapCenter != null && dto.initialZoom != null)
                    // DTOs lacking centre or zoom are replaced by the single-region response. The
                    // response keeps the current flag computed from the list response.
                    Observable.just(dto)
                else api.queryRegion(dto.regionId!!).flatMapObservable { response -> Observable.just(response.region!!.copy(isCurrentRegion = dto.isCurrentRegion)) }
            }
            .toList()
    }

    /**
     * Bundled DTOs converted to entities, built at most once and only if loadData needs them.
     */
    private val cachedRegions: List<Region> by lazy {
        cachedRegionDtos.map { Region(it) }
    }

    // regions bundled with the app as a raw json resource
    private val cachedRegionDtos: List<RegionDto> by lazy {
        // R.raw.regions is parsed once on first use, in the same RegionsResponse shape as the API
        // response.
        val regionsJson = resources.readRawString(R.raw.regions)
         GsonBuilder().create().fromJson(regionsJson, RegionsResponse::class.java).regions!!
    }

}
