/*
 * Caches the vehicle type tree in Room under the owner id "single", and gives RoomNetworkResource
 * a 15-minute update period. fetchData takes the list from the API. saveData replaces every stored
 * row, inserting roots first so their generated row ids become the parent ids of their nested
 * types. loadData rebuilds each root with its subtypes from the DAO. When the database yields no
 * roots, a list parsed once from a bundled raw string is returned instead.
 */
package ru.mibetec.model.vehicle_type.local

import com.google.gson.GsonBuilder

import app.database.room.AppDatabase

import io.reactivex.Single

import localization.RawStringReader

import org.joda.time.Period
import org.json.JSONException

import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.vehicle_type.VehicleTypeResourceIds
import ru.mibetec.model.vehicle_type.remote.VehicleTypesApi

import time.Clock

import app.vehicletype.VehicleTypeDto
import app.vehicletype.VehicleTypeListDto

internal class VehicleTypesNetworkResource(
    private val api: VehicleTypesApi,
    private val database: AppDatabase,
    private val resources: RawStringReader,
    clock: Clock
) : RoomNetworkResource<List<VehicleTypeDto>, List<VehicleType>>(
    clock, database
) {
    private val cacheKey = "single"
    private val refreshPeriod: Period = Period.minutes(15)
    private val dao = database.getDao(VehicleTypeDao::class.java) as VehicleTypeDao

    // Bundled list from the raw resource, used when the database holds no vehicle types
    private val cachedVehicleTypes: List<VehicleType> by lazy {
        resources.readRawString(VehicleTypeResourceIds.stringResId)
            .let { GsonBuilder().create().fromJson(it, VehicleTypeListDto::class.java) }
            .vehicleTypes!!
            .map { dto ->
                VehicleType(dto).also { vehicleType ->
                    dto.vehicleTypes
                        ?.map { VehicleType(it, vehicleType.vehicleTypeId) }
                        ?.let { options -> vehicleType.pricingOptions = options }
                }
            }
    }

    override fun fetchData(): Single<List<VehicleTypeDto>> {
        return api.queryVehicleTypes().map { it.vehicleTypes }
    }

    override val ownerId: String = cacheKey

    override val updatePeriod: Period = refreshPeriod

    @Throws(JSONException::class)
    override fun loadData(): List<VehicleType> {
        // A null or empty root list falls back to the bundled list.
        val rootTypes = dao.getRootTypes();
        return rootTypes
            ?.map { types ->
                types.apply { pricingOptions = dao.getSubtypes(vehicleTypeId) }
            }
            ?.takeIf { it.isNotEmpty() }
            ?: cachedVehicleTypes
    }

    override fun saveData(response: List<VehicleTypeDto>) {
        // The delete and the inserts run in one transaction, so an exception rolls back deleteAll
        // instead of leaving the table empty.
        database.runInTransaction {
            dao.deleteAll()
            response.forEach { dto ->
                val vehicleType = VehicleType(dto)
                // The returned row id becomes the parent id of this root's nested types.
                val parentId = dao.insert(vehicleType)
                dto.vehicleTypes
                    ?.map {
                        VehicleType(it, parentId)
                    }
                    ?.also { dao.insertAll(it) }
            }
        }
    }
}
