/*
 * Replaces SameDayTariff with a layout whose single isAvailable flag becomes isEnabled and
 * isAvailableRightNow. The old rows are dropped rather than carried over.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration7 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // SameDayTariff
        migration.execSQL("DROP TABLE `SameDayTariff`")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `SameDayTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `isAvailableRightNow` INTEGER NOT NULL, `maxInsuranceAmount` TEXT, `insurancePercent` REAL, `insurancePerAddressAmount` TEXT, `deliveryIntervalHours` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Dropping the table also removed its index, so the parentId index has to be created
        // again.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayTariff_parentId` ON `SameDayTariff` (`parentId`)")
    }
}
