/*
 * Supplies the fetch, load and save steps of a RoomNetworkResource for the popup. The config comes
 * from the API, is turned into a MigrationPopup and stored through the DAO, and reads come back
 * from that DAO.
 */
package ru.mibetec.model.migration_popup.local

import app.database.room.AppDatabase
import io.reactivex.Single
import localization.RawStringReader
import migration.popup.MigrationPopupConfigResponse
import migration.popup.toMigrationPopup
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.migration_popup.remote.MigrationPopupApi
import time.Clock

/**
 * The migration popup config, refreshed every 15 minutes and kept as the single row of the
 * MigrationPopup table. A response without the config keeps the hidden default popup.
 */
class MigrationPopupNetworkResource(
    private val api: MigrationPopupApi,
    private val database: AppDatabase,
    private val resources: RawStringReader,
    clock: Clock
) : RoomNetworkResource<MigrationPopupConfigResponse, MigrationPopup>(clock, database) {

    private val dao = database.getDao(MigrationPopupDao::class.java)

    /**
     * A fixed owner id, since there is only one popup record.
     */
    override val ownerId: String = "single"

    override val updatePeriod: Period = Period.minutes(15)

    override fun fetchData(): Single<MigrationPopupConfigResponse> = api.queryMigrationPopupConfig()

    /**
     * An empty table reads as the default popup, which is hidden, so callers never get null.
     */
    override fun loadData(): MigrationPopup = dao.getPopup() ?: MigrationPopup()

    override fun saveData(data: MigrationPopupConfigResponse) {
        // A response without the config still writes the hidden default popup instead of skipping
        // the write.
        dao.insert(data.migrationPopupConfig?.toMigrationPopup() ?: MigrationPopup())
    }
}
