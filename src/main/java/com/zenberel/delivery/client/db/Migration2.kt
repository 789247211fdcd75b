/*
 * Recreates AppServerConfig with the isMotoboxRequired column and adds the UpdateInfo and
 * SuggestedAppVersion tables. Only AppServerConfig is dropped, so only its rows are lost. The two
 * added tables use IF NOT EXISTS and would keep any earlier layout and rows if they were already
 * present.
 */
package com.zenberel.delivery.client.db

import kotlin.Function1
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration2 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("DROP TABLE `AppServerConfig`")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isMotoboxRequired` INTEGER NOT NULL)")
        migration.execSQL("CREATE TABLE IF NOT EXISTS `UpdateInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `newVersionCode` INTEGER, `newVersionStalenessDays` INTEGER NOT NULL)")
        // SuggestedAppVersion rows hang off an AppServerConfig row through parentId and cascade
        // when that row is deleted; UpdateInfo has no such link.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `SuggestedAppVersion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `version` TEXT NOT NULL, `releaseDateTime` TEXT NOT NULL, `delayDays` INTEGER NOT NULL, `displayIntervalDays` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_SuggestedAppVersion_parentId` ON `SuggestedAppVersion` (`parentId`)")
    }
}
