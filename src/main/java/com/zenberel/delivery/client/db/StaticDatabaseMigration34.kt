/*
 * Adds two new tables, RecentAddress and OrderMatter, and leaves every existing table alone.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object StaticDatabaseMigration34 : Function1<SupportSQLiteDatabase, Unit> {
    override fun invoke(db: SupportSQLiteDatabase) {
        // Because of IF NOT EXISTS, an existing RecentAddress table is kept as it is, along with
        // its rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentAddress` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER, `address` TEXT NOT NULL, `phone` TEXT, `note` TEXT, `location` TEXT, `contactPerson` TEXT, `buildingNumber` TEXT, `entranceNumber` TEXT, `floorNumber` TEXT, `apartmentNumber` TEXT, `isDoorToDoor` INTEGER NOT NULL, `invisibleMileNavigationInstructions` TEXT)")
        // localId is AUTOINCREMENT, so a row inserted without a localId receives a new id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderMatter` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `matterName` TEXT NOT NULL)")
    }
}
