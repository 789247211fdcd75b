/*
 * Keeps the client config as key/value rows: fetchData asks the API, saveData turns each received
 * value into a string row and swaps the whole table, and loadData rebuilds the map from the rows.
 */
package ru.mibetec.model.appconfig.client.local

import app.database.room.AppDatabase
import clientconfig.AppClientConfigResponse
import io.reactivex.Single
import localization.RawStringReader
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.appconfig.client.remote.AppClientConfigApi
import time.Clock

/**
 * The client-side config, kept as key/value rows (AppClientConfigEntry) and refreshed every 15
 * minutes. A value that is a list or an object is kept as its JSON text.
 */
class AppClientConfigNetworkResource(
    private val api: AppClientConfigApi,
    private val resources: RawStringReader,
    private val database: AppDatabase,
    private val country: Country,
    clock: Clock
) : RoomNetworkResource<AppClientConfigResponse, AppClientConfig>(clock, database) {

    private val dao = database.getDao(AppClientConfigDao::class.java)

    /**
     * A fixed owner id, so all stored config belongs to one owner.
     */
    override val ownerId: String = "single"

    override val updatePeriod: Period = Period.minutes(15)

    override fun fetchData(): Single<AppClientConfigResponse> = api.queryConfig()

    override fun loadData(): AppClientConfig =
        AppClientConfig(dao.getAll().associate { it.key to it.value })

    /** The stored entries are replaced by the ones received. */
    override fun saveData(data: AppClientConfigResponse) {
        // A primitive keeps its bare text (JSON "abc" is stored as abc); arrays and objects keep
        // their JSON text. A null config yields no entries and still empties the table.
        val entries = data.config.orEmpty().map { (key, value) ->
            AppClientConfigEntry(key, if (value.isJsonPrimitive) value.asString else value.toString())
        }
        // One transaction, so a reader never sees the table empty or half-written; keys missing
        // from the new response disappear.
        database.runInTransaction {
            dao.clearAll()
            dao.insertAll(entries)
        }
    }
}
