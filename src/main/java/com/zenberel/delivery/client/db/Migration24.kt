/*
 * Adds clientOrdersManualRefreshIntervalMilliseconds to AppServerConfig by handing
 * recreateTableWithColumns the complete new table definition plus a name-to-value pair for the
 * added column. The statement is the one from Migration23 with that single column inserted after
 * isOrderPointApartmentNumberRequired and before the minPrices_ columns.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import ru.mibetec.base.utils.recreateTableWithColumns

internal object Migration24 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The new column is INTEGER NOT NULL with no DEFAULT in the schema, so the 0 passed in
        // columns is the only value the call is given for it; editing the CREATE text without
        // keeping this pair in step would leave the two out of agreement.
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
                "`clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, " +
                "`minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, " +
                "`minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
            columns = *arrayOf("clientOrdersManualRefreshIntervalMilliseconds" to 0),
        )
    }
}
