/*
 * Drops and recreates the Region table with regionId as primary key and nullable time zone name,
 * map center and zoom columns, discarding every stored region row.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration26 : (SupportSQLiteDatabase) -> Unit {
    override fun invoke(migration: SupportSQLiteDatabase) {
        migration.execSQL("DROP TABLE `Region`")
        migration.execSQL(
            "CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `regionName` TEXT NOT NULL, " +
            "`timezoneOffsetSeconds` INTEGER NOT NULL, `timezoneName` TEXT, `mapCenterLat` REAL, `mapCenterLng` REAL, `initialZoom` INTEGER, `current` INTEGER NOT NULL, " +
            "PRIMARY KEY(`regionId`))",
        )
    }
}
