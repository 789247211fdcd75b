/*
 * Rebuilds the config schema as one parent table with three child tables. AppServerConfig,
 * HyperlocalTariff, SameDayTariff and Tariff are all dropped first, which discards their rows and
 * requires each of them to exist already, since a plain DROP TABLE fails on a missing table.
 * AppServerConfig is then recreated with geocoding-related columns added. Each child table is
 * created with a parentId foreign key to it, followed by its own index on parentId.
 */
package com.zenberel.delivery.client.db

import kotlin.Function1
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration19 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("DROP TABLE `AppServerConfig`")
        migration.execSQL("DROP TABLE `HyperlocalTariff`")
        migration.execSQL("DROP TABLE `SameDayTariff`")
        migration.execSQL("DROP TABLE `Tariff`")
        // New here are isApiBasedReverseGeocodingEnabled, isApiBasedDirectGeocodingEnabled and
        // minAddressLenghtForGeocode. All three are NOT NULL with no default, so every insert has
        // to set them.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `HyperlocalTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `isBannerAvailable` INTEGER NOT NULL, `isThermoboxCheckboxEnabled` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_HyperlocalTariff_parentId` ON `HyperlocalTariff` (`parentId`)")
        // Unlike SameDayTariff, Tariff declares its TEXT amount columns NOT NULL. Like the other
        // child tables, its rows are deleted along with their parent config row through ON DELETE
        // CASCADE.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `Tariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `maxTotalWeightKg` INTEGER NOT NULL, `namedRecipientSmsNotificationFee` TEXT NOT NULL, `isContactlessDeliveryEnabled` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` TEXT NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_Tariff_parentId` ON `Tariff` (`parentId`)")
        // Apart from the flags, most SameDayTariff columns are nullable. insurancePercent is
        // stored as REAL, while the other amount columns are TEXT.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `SameDayTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `isAvailableRightNow` INTEGER NOT NULL, `maxInsuranceAmount` TEXT, `insurancePercent` REAL, `insurancePerAddressAmount` TEXT, `deliveryIntervalHours` INTEGER, `isContactlessDeliveryEnabled` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` TEXT, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayTariff_parentId` ON `SameDayTariff` (`parentId`)")
    }
}
