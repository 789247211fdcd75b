/*
 * Creates the VehicleType table with its parentId index and replaces AppServerConfig with a
 * seven-column definition. Both steps run in order on the passed database. AppServerConfig is
 * dropped rather than rebuilt, so its stored rows are lost.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration3 : (SupportSQLiteDatabase) -> Unit {
    /**
     * VehicleType references itself: parentId is nullable, so a row without a parent is allowed,
     * and ON DELETE CASCADE removes child types when their parent row is deleted, if foreign keys
     * are enforced.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        // VehicleType
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `VehicleType` " +
                "(`vehicleTypeId` INTEGER NOT NULL, " +
                "`parentId` INTEGER, " +
                "`name` TEXT NOT NULL, " +
                "`clientMobileAppLocalName` TEXT, " +
                "`description` TEXT, " +
                "`rawTags` TEXT NOT NULL, " +
                "`maxWeightKg` INTEGER NOT NULL, " +
                "`sortOrder` INTEGER NOT NULL, " +
                "`isCreateOrderAllowed` INTEGER NOT NULL, " +
                "`isDefault` INTEGER NOT NULL, " +
                "`isRequireLoadingEnabled` INTEGER NOT NULL, " +
                "`isMotoboxRequiredEnabled` INTEGER NOT NULL, " +
                "`isCargoDimensionEnabled` INTEGER NOT NULL, " +
                "PRIMARY KEY(`vehicleTypeId`), " +
                "FOREIGN KEY(`parentId`)" +
                " REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        )
        // SQLite does not index foreign-key columns on its own, so this index is what serves
        // lookups of child types by parentId.
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)",
        )

        // Rebuild AppServerConfig
        migration.execSQL("DROP TABLE `AppServerConfig`")
        // The DROP TABLE above has no IF EXISTS, so a missing AppServerConfig makes the migration
        // fail before this create runs.
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `AppServerConfig` " +
                "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`isOrderCreationAllowed` INTEGER NOT NULL, " +
                "`isOrderStoreToGoEnabled` INTEGER NOT NULL, " +
                "`currentRegionId` INTEGER NOT NULL, " +
                "`appMinVersion` TEXT, " +
                "`requiredAppVersion` TEXT, " +
                "`isBuyoutAllowed` INTEGER NOT NULL)",
        )
    }
}
