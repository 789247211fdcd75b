/*
 * Assembles the region repository. A RegionsApi is created through the ApiFactory with a
 * null-serializing Gson builder and wrapped in a RegionsNetworkResource together with the
 * database, raw string reader and clock. Both are handed to RegionsProvider along with a
 * "region_model" storage section, and bindRegionProvider exposes that same repository as a
 * TimeZoneProvider.
 */
package ru.mibetec.model.region

import com.talledor.base.jsonstorage.JsonStorage2
import com.google.gson.GsonBuilder
import app.database.room.AppConfigNetworkSource
import time.Clock
import timezone.TimeZoneProvider
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.region.local.RegionsNetworkResource
import ru.mibetec.model.region.remote.RegionsApi
import localization.RawStringReader

/**
 * Модуль создания зависимостей для поставщика данных регионов.
 */
class RegionsProviderModule {
    /**
     * Every call builds a new RegionsProvider, which also replaces the companion singleton.
     */
    fun createRegionProvider(
        apiBuilder: ApiFactory,
        database: AppConfigNetworkSource,
        resources: RawStringReader,
        storage: JsonStorage2,
        clock: Clock
    ): RegionRepository {

        // serializeNulls writes null fields as JSON null instead of omitting them from request
        // bodies.
        val gson = GsonBuilder()
            .serializeNulls()
        val api = apiBuilder.createApi(RegionsApi::class.java, gsonBuilder = gson)
        val regionsNetworkResource = RegionsNetworkResource(api, database, resources, clock)

        // The isRegionSelected preference is stored under this section.
        return RegionsProvider(api, regionsNetworkResource, storage.getSection("region_model"))
    }

    /**
     * Returns the same object, so time-zone lookups go through getCurrentRegion.
     */
    fun bindRegionProvider(regionProvider: RegionRepository): TimeZoneProvider {
        return regionProvider
    }
}
