/*
 * Replaces the Translation table with a two-column one keyed by code and adds the eulaUrl and
 * privacyPolicyUrl text columns to AppServerConfig. Translation is dropped and recreated outright,
 * so its rows are discarded. AppServerConfig is instead rebuilt through recreateTableWithColumns,
 * with both new columns named in columns.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.recreateTableWithColumns

internal object Migration25 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // DROP TABLE without IF EXISTS fails if Translation is absent, and the drop must precede
        // the create because IF NOT EXISTS would otherwise keep the old table as it was.
        migration.execSQL("DROP TABLE `Translation`")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `Translation` (`code` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`code`))")

        // Both new columns are TEXT NOT NULL with no DEFAULT, so each needs its own entry in
        // columns; the two pairs follow the order in which the columns appear in the CREATE
        // statement.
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
                "`clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL," +
                " `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, " +
                "`minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
            columns = *arrayOf("eulaUrl" to "", "privacyPolicyUrl" to ""),
        )
    }
}
