/*
 * Rebuilds the AppServerConfig table on the database it is invoked with. It drops the table and
 * creates it again with the columns below, so any stored row is discarded rather than carried
 * over.
 */
package com.zenberel.delivery.client.db

import kotlin.Function1
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration16 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // The drop has to run first, because the following create uses IF NOT EXISTS and would
        // otherwise keep the old table and its columns; a plain DROP TABLE also fails if the table
        // is missing.
        migration.execSQL("DROP TABLE `AppServerConfig`")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `maxBuyoutAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
    }
}
