/*
 * Recreates Tariff with a required SMS fee column, then rebuilds AppServerConfig with a new
 * column. Both tables start empty because nothing is copied across.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration8 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // Tariff
        migration.execSQL("DROP TABLE `Tariff`")
        // namedRecipientSmsNotificationFee is TEXT NOT NULL, so any row inserted later must supply
        // a fee string.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `Tariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `maxTotalWeightKg` INTEGER NOT NULL, `namedRecipientSmsNotificationFee` TEXT NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The parentId index is rebuilt because the DROP above discarded it together with the old
        // table.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_Tariff_parentId` ON `Tariff` (`parentId`)")

        //AppServerConfig
        migration.execSQL("DROP TABLE `AppServerConfig`")
        // This matches the Migration6 layout plus senderNameForRecipientsMaxStringLength, which is
        // a nullable INTEGER, so a missing limit is stored as NULL.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT)")
    }
}
