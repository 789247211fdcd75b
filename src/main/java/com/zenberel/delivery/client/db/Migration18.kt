/*
 * Replaces AppServerConfig with a layout that adds the non-null
 * isAsapFormThermalBoxCheckboxEnabled column, and rebuilds HyperlocalTariff as a child table of
 * it. Both tables are dropped before anything is created, so the new tables start empty. The
 * parent is then created before the child whose foreign key names it, and the index on the child's
 * parentId comes last.
 */
package com.zenberel.delivery.client.db

import kotlin.Function1
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration18 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("DROP TABLE `AppServerConfig`")
        migration.execSQL("DROP TABLE `HyperlocalTariff`")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
        // Each HyperlocalTariff row belongs to one AppServerConfig row through parentId, and ON
        // DELETE CASCADE removes it together with that parent when foreign key enforcement is on.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `HyperlocalTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `isBannerAvailable` INTEGER NOT NULL, `isThermoboxCheckboxEnabled` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_HyperlocalTariff_parentId` ON `HyperlocalTariff` (`parentId`)")
    }
}
