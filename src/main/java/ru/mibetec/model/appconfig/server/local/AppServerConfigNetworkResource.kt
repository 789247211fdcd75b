/*
 * Keeps the server app config cached in Room and refreshed from the network through the
 * RoomNetworkResource hooks. Fetched JSON is saved as raw text only after it parses as
 * AppConfigDto. Loading maps the stored text to the domain config for the given country. When
 * nothing is stored, a default config bundled as a raw resource is parsed on first use and
 * returned instead.
 */
package ru.mibetec.model.appconfig.server.local

import android.database.sqlite.SQLiteConstraintException
import app.appconfig.dto.AppConfigDto
import app.appconfig.dto.AppConfigMapper.Companion.toDomainConfig
import app.database.room.AppDatabase
import app.logging.logError
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import localization.RawStringReader
import time.Clock
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.appconfig.AppConfigResIds
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi

class AppServerConfigNetworkResource(
    private val api: AppServerConfigApi,
    private val resources: RawStringReader,
    private val country: Country,
    private val gson: Gson,
    clock: Clock,
    database: AppDatabase
) : RoomNetworkResource<JsonObject, AppServerConfig>(clock, database) {

    private val dao = database.getDao(AppServerConfigDao::class.java)
    /**
     * Returned as ownerId, so every instance reports the same fixed owner to the base class.
     */
    private val cacheKey = "single"
    private val refreshPeriod = Period.minutes(15)

    // bundled default config, used when nothing valid is stored locally
    private val cachedConfig: AppServerConfig by lazy {
        val defaultResponse = resources.readRawString(AppConfigResIds.defaultServerConfig)
        // The !! throws if the bundled JSON parses to null.
        gson.fromJson(defaultResponse, AppConfigDto::class.java)!!
            .toDomainConfig(country)
    }

    override fun fetchData() : Single<JsonObject> = api.queryConfig()
    override val ownerId: String get() = cacheKey
    override val updatePeriod: Period get() = refreshPeriod
    override fun loadData(): AppServerConfig {
        val configFromDb = dao.load()
        // A null row skips parsing, so the lookup falls through to the bundled default.
        val domainConfig = configFromDb?.let { gson.fromJson(it, AppConfigDto::class.java) }?.toDomainConfig(country)
        return domainConfig ?: cachedConfig
    }

    override fun saveData(response: JsonObject) {
        try {
            // parsing validates the response before it is stored
            gson.fromJson(response, AppConfigDto::class.java)

            // The original JSON text is stored rather than the parsed DTO, so fields the DTO does
            // not map are kept.
            val responseToStore = response.toString()
            dao.save(responseToStore)
        } catch (e: SQLiteConstraintException) {
            logError(e, "AppServerConfigNetworkResource") { "unable to store response" }
        } catch (e: Exception) {
            logError(e, "AppServerConfigNetworkResource") { "unable to parse response" }
        }
    }
}
