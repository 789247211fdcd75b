/*
 * Rebuilds five Room tables from scratch and adds a NOT NULL flag column to AppServerConfig, as a
 * function object the database setup can call with an open SupportSQLiteDatabase. All five tables
 * are dropped first and only then recreated, so every row they held is gone after it runs.
 * AppServerConfig instead goes through recreateTableWithColumns with its full new CREATE statement
 * and a value for the added column.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.recreateTableWithColumns

internal object Migration23 : (SupportSQLiteDatabase) -> Unit {
    /**
     * Each DROP TABLE has no IF EXISTS, so if any of the five tables is missing SQLite raises an
     * error and the statements after it do not run.
     */
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("DROP TABLE `RoomSyveViaIcon`")
        migration.execSQL("DROP TABLE `RoomSyveViaHeader`")
        migration.execSQL("DROP TABLE `RoomSyveViaEntry`")
        migration.execSQL("DROP TABLE `RoomEntryIconCrossRef`")
        migration.execSQL("DROP TABLE `RoomSyveVia`")
        // The drops must come before these creates, because with IF NOT EXISTS a table that was
        // still present would be kept with its old columns instead of the new ones.
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `RoomSyveViaIcon` (`iconId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iconName` TEXT NOT NULL, " +
            "`badgeIndicated` INTEGER NOT NULL)",
        )
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` (`headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `primaryBadgeText` TEXT, " +
            "`secondaryBadgeText` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `primaryAmountText` TEXT, `secondaryAmountText` TEXT, " +
            "`headerIconId` INTEGER, `detailsId` INTEGER NOT NULL)",
        )
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `RoomSyveViaEntry` (`entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, " +
            "`detailsId` INTEGER NOT NULL)",
        )
        // The composite primary key is indexed with entryId first, so lookups by iconId alone
        // cannot use it; that is why a separate iconId index follows.
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `RoomEntryIconCrossRef` (`entryId` INTEGER NOT NULL, " +
            "`iconId` INTEGER NOT NULL, PRIMARY KEY(`entryId`, `iconId`))",
        )
        migration.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_RoomEntryIconCrossRef_iconId` ON `RoomEntryIconCrossRef` (`iconId`)",
        )
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `RoomSyveVia` (`formType` TEXT NOT NULL, " +
            "`availability` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
        )

        // The create statement lists every column of the new table, and columns pairs the one
        // added column, isOrderPointApartmentNumberRequired, with false for its INTEGER NOT NULL
        // slot.
        migration.recreateTableWithColumns(
            tableName = "AppServerConfig",
            newCreateCommand =
                "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, " +
                "`currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, " +
                "`requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, " +
                "`defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT " +
                "NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL," +
                " `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, " +
                "`minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, " +
                "`minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, " +
                "`minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, " +
                "`minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
            columns = *arrayOf("isOrderPointApartmentNumberRequired" to false),
        )
    }
}
