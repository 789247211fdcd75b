/*
 * Exposes vehicle types from a cached network resource as a repository, and keeps the most
 * recently built provider reachable through a static accessor. Construction passes a Gson builder
 * with null serialization to the API factory, then hands the API, database, string reader and
 * clock to VehicleTypesNetworkResource. Every lookup starts at getRootVehicleTypes, which blocks
 * until the resource emits data. getAllVehicleTypes keeps only order-creatable types and options,
 * and getVehicleType searches that filtered tree. A provider must be constructed before
 * getInstanceOrThrow is called.
 */
package ru.mibetec.model.vehicle_type

import com.google.gson.GsonBuilder

import app.database.room.AppDatabase

import localization.RawStringReader

import time.Clock

import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_type.local.VehicleType
import ru.mibetec.model.vehicle_type.local.VehicleTypesNetworkResource
import ru.mibetec.model.vehicle_type.remote.VehicleTypesApi

class VehicleTypesProvider(
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    apiBuilder: ApiFactory,
    database: AppDatabase,
    resources: RawStringReader,
    clock: Clock
) : VehicleTypeRepository {

    companion object {

        /**
         * Assigned in init, so it holds the last provider constructed; nothing here clears it.
         */
        private var instance: VehicleTypeRepository? = null

        // Throws when no provider has been created yet.
        @JvmStatic
        fun getInstanceOrThrow(): VehicleTypeRepository {
            val s = instance
            checkNotNull(s) { "Inject ${this::class.java.simpleName} at Application.onCreate()" }
            return s
        }
    }

    private val api: VehicleTypesApi
    private val networkResource: NetworkResource<List<VehicleType>>

    init {
        instance = this
        val gson = GsonBuilder().serializeNulls()
        api = apiBuilder.createApi(VehicleTypesApi::class.java, gsonBuilder = gson)
        networkResource = VehicleTypesNetworkResource(api, database, resources, clock)
    }

    override fun getResource(): NetworkResource<List<VehicleType>> = networkResource

    override fun getVehicleType(id: Long): VehicleType? {
        return findVehicleTypeRecursive(id, getAllVehicleTypes())
    }

    /**
     * Roots not allowed for order creation are dropped. Each kept root is copied and given only
     * its allowed options, which are read from the original.
     */
    override fun getAllVehicleTypes(): List<VehicleType> =
        getRootVehicleTypes().mapNotNull { vehicleType ->
            vehicleType
                .takeIf { it.isCreateOrderAllowed }
                ?.copy()
                ?.apply {
                    pricingOptions = vehicleType.pricingOptions
                        ?.filter { it.isCreateOrderAllowed }
                }
        }

    /**
     * Blocks the calling thread until the first emission whose data is non-null, which is why the
     * non-null assertion holds.
     */
    override fun getRootVehicleTypes(): List<VehicleType> =
        getResource().saveToCache()
            .filter { it.data != null }
            .blockingFirst().data!!

    /**
     * Because && binds tighter than ||, this is true when no allowed types remain, or when exactly
     * one remains and shouldUseNewWeightSelector is set. Two types give false whatever the flag.
     */
    override fun hasData(): Boolean {
        val types = getAllVehicleTypes()
        return types.isEmpty() ||
            types.size == 1 && firebaseConfigProvider.shouldUseNewWeightSelector
    }

    /**
     * Depth-first search that checks a type before its options and returns the first match in list
     * order, or null when none matches.
     */
    private fun findVehicleTypeRecursive(id: Long, list: List<VehicleType>): VehicleType? {
        for (vehicleType in list) {
            if (vehicleType.vehicleTypeId == id) return vehicleType

            vehicleType.pricingOptions
                ?.let { options -> findVehicleTypeRecursive(id, options) }
                ?.let { return it }
        }

        return null
    }
}
