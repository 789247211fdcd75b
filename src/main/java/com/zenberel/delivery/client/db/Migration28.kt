/*
 * Drops isAvailableRightNow from SameDayTariff through recreateTableWithoutColumns, then creates
 * the parentId index.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.recreateTableWithoutColumns

internal object Migration28 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The new definition keeps the foreign key from parentId to AppServerConfig id with ON
        // DELETE CASCADE, so deleting a config row removes its tariffs when foreign keys are
        // enforced.
        migration.recreateTableWithoutColumns(
            tableName = "SameDayTariff",
            newCreateCommand =
                "CREATE TABLE IF NOT EXISTS `SameDayTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`parentId` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `maxInsuranceAmount` TEXT, " +
                "`insurancePercent` REAL, `insurancePerAddressAmount` TEXT, `deliveryIntervalHours` INTEGER, " +
                "`isContactlessDeliveryEnabled` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` TEXT, " +
                "FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            columnsToDelete = *arrayOf("isAvailableRightNow"),
        )
        // The CREATE statement declares no index, so this one is created after the rebuild; IF NOT
        // EXISTS makes it a no-op if the name already exists.
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_SameDayTariff_parentId` ON `SameDayTariff` (`parentId`)",
        )
    }
}
