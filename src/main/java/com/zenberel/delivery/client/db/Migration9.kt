/*
 * Rebuilds TopUpBalanceProvider under AppServerConfig and creates the RoomSyveVia tables along
 * with their entry-to-icon link table. Only TopUpBalanceProvider is dropped first. The other
 * tables use IF NOT EXISTS, so existing copies are left untouched.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration9 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        // TopUpBalanceProvider
        migration.execSQL("DROP TABLE `TopUpBalanceProvider`")
        // billProvider, minAmount and defaultAmount are NOT NULL TEXT, so amounts are kept as
        // strings. Rows are removed when their AppServerConfig parent is deleted.
        migration.execSQL("CREATE TABLE IF NOT EXISTS `TopUpBalanceProvider` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `billProvider` TEXT NOT NULL, `minAmount` TEXT NOT NULL, `defaultAmount` TEXT NOT NULL, `isEmailRequired` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Like the other child tables, this indexes parentId so that cascades and lookups by
        // parent stay fast.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_TopUpBalanceProvider_parentId` ON `TopUpBalanceProvider` (`parentId`)")

        // RoomSyveViaIcon
        migration.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaIcon` (`iconId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iconName` TEXT NOT NULL, `badgeIndicated` INTEGER NOT NULL)")

        // RoomSyveViaHeader
        migration.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` (`headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `primaryBadgeText` TEXT, `secondaryBadgeText` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `primaryAmountText` TEXT, `secondaryAmountText` TEXT, `headerIconId` INTEGER, `detailsId` INTEGER NOT NULL)")

        // RoomSyveViaEntry
        migration.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaEntry` (`entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `detailsId` INTEGER NOT NULL)")

        // RoomEntryIconCrossRef
        migration.execSQL("CREATE TABLE IF NOT EXISTS `RoomEntryIconCrossRef` (`entryId` INTEGER NOT NULL, `iconId` INTEGER NOT NULL, PRIMARY KEY(`entryId`, `iconId`))")
        // The composite primary key starts with entryId, so it already serves lookups by entry.
        // Lookups by iconId alone need this separate index.
        migration.execSQL("CREATE INDEX IF NOT EXISTS `index_RoomEntryIconCrossRef_iconId` ON `RoomEntryIconCrossRef` (`iconId`)")

        // RoomSyveVia
        migration.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveVia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formType` TEXT NOT NULL)")
    }
}
