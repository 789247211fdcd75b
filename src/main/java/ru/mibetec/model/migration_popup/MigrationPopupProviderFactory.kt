/*
 * Assembles a MigrationPopupProvider and returns it as a MigrationPopupRepository. Its
 * MigrationPopupNetworkResource is built from the given API factory, database source, raw string
 * reader and clock.
 */
package ru.mibetec.model.migration_popup

import app.AppDependencies
import com.talledor.base.jsonstorage.JsonStorage2
import app.database.room.AppConfigNetworkSource
import localization.RawStringReader
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.migration_popup.local.MigrationPopupNetworkResource
import ru.mibetec.model.migration_popup.remote.MigrationPopupApi
import time.Clock

class MigrationPopupProviderFactory {
    fun create(
            apiBuilder: ApiFactory,
            storage: JsonStorage2,
            staticDatabase: AppConfigNetworkSource,
            rawResourceReader: RawStringReader,
            clock: Clock
    ): MigrationPopupRepository {
        // The disabled flag is read once here, so the returned provider keeps it for its lifetime.
        // Its stored keys go into the migration_popup_model section.
        return MigrationPopupProvider(
                disabled = AppDependencies.isMigrationPopupDisabled(),
                storage = storage.getSection("migration_popup_model"),
                networkResource = MigrationPopupNetworkResource(
                    apiBuilder.createApi(MigrationPopupApi::class.java),
                    staticDatabase,
                    rawResourceReader,
                    clock
                )
        )
    }
}
