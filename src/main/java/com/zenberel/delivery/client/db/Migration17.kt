/*
 * Recreates two tables from scratch, AppServerConfig and Region, each by dropping and then
 * creating it, so their earlier rows are lost. Unlike the AppServerConfig layout in Migration16,
 * this one has no maxBuyoutAmount column; the other columns match.
 */
package com.zenberel.delivery.client.db

import kotlin.Function1
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration17 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("DROP TABLE `AppServerConfig`")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
        migration.execSQL("DROP TABLE `Region`")
        // Region has no foreign key to AppServerConfig. Its key regionId is declared without
        // AUTOINCREMENT, so inserting a row whose regionId is already present violates the primary
        // key.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `timezoneOffsetSeconds` INTEGER NOT NULL, `timezoneName` TEXT, `mapCenterLat` REAL, `mapCenterLng` REAL, `initialZoom` INTEGER, PRIMARY KEY(`regionId`))")
    }
}
