/*
 * Rebuilds AppServerConfig and adds SameDayTariff beneath it, then SameDayWeightFeeSettings
 * beneath that tariff. The object is a plain function over the open database, so MigrationCallback
 * can wrap it as a Room Migration. Statements run in the order written, and no existing rows are
 * copied into the new tables.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration6 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        //AppServerConfig
        migration.execSQL("DROP TABLE `AppServerConfig`")
        // Every INTEGER flag is NOT NULL, while the version strings and the price and amount
        // columns are nullable TEXT.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `maxPointTakingAmount` TEXT, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT)")
        //SameDayTariff
        migration.execSQL("CREATE TABLE IF NOT EXISTS `SameDayTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `maxInsuranceAmount` TEXT, `insurancePercent` REAL, `insurancePerAddressAmount` TEXT, `deliveryIntervalHours` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Deleting an AppServerConfig row cascades to its SameDayTariff rows, and this index on
        // parentId lets those child lookups avoid a full scan.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayTariff_parentId` ON `SameDayTariff` (`parentId`)")
        //SameDayWeightFeeSettings
        migration.execSQL("CREATE TABLE IF NOT EXISTS `SameDayWeightFeeSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `defaultWeightKg` INTEGER NOT NULL, `maxWeightKg` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `SameDayTariff`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The cascade runs two levels deep, so deleting a config removes its tariffs and then
        // their weight settings.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayWeightFeeSettings_parentId` ON `SameDayWeightFeeSettings` (`parentId`)")
    }
}
