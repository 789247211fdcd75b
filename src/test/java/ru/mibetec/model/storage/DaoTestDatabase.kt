/*
 * Fills in the three hooks Room needs from a database implementation: an open helper that creates
 * the tables, an invalidation tracker naming them, and a table clear that does nothing. The open
 * helper comes from the factory in Room's configuration, and its callback runs the TABLES
 * statements when a database is first created. Each in-memory database built by the tests
 * therefore starts with every table empty.
 */
package ru.mibetec.model.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * An in-memory Room database holding the tables the P3A DAO tests need, created with the same
 * statements as the app's databases. Room finds it by the _Impl suffix.
 */
abstract class DaoTestDatabase : RoomDatabase()

class DaoTestDatabase_Impl : DaoTestDatabase() {
    /**
     * The helper factory and name come from Room's configuration; an in-memory builder passes no
     * name, which gives an in-memory database.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        TABLES.forEach(db::execSQL)
                    }

                    // The version never changes, so there is nothing to upgrade.
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
                })
                .build()
        )

    /**
     * These names must match the tables in TABLES, because the tracker only knows the tables it is
     * given here.
     */
    override fun createInvalidationTracker() =
        InvalidationTracker(this, "Attribution", "DaltaTraStateRecord", "JsonEntity", "MigrationPopup", "OrderMatter", "RecentAddress", "SurveyAnswerRecord")

    /**
     * Clearing does nothing; tests get empty tables only from a newly built database.
     */
    override fun clearAllTables() = Unit

    companion object {
        /**
         * Uses IF NOT EXISTS throughout. OrderMatter and RecentAddress have AUTOINCREMENT keys so
         * inserted rows get a local id, and RecentAddress stores its location as TEXT.
         */
        private val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `Attribution` (`attributionSource` TEXT NOT NULL, `mediaSource` TEXT NOT NULL, `campaign` TEXT, `installTime` INTEGER NOT NULL, PRIMARY KEY(`attributionSource`))",
            "CREATE TABLE IF NOT EXISTS `DaltaTraStateRecord` (`id` INTEGER NOT NULL, `daltaTraStateJson` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `JsonEntity` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `MigrationPopup` (`id` INTEGER NOT NULL, `phase` TEXT NOT NULL, `showingPeriodHours` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `downloadButtonTitle` TEXT, `skipButtonTitle` TEXT, `logoUrl` TEXT NOT NULL, `newAppPackageName` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `OrderMatter` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `matterName` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `RecentAddress` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER, `address` TEXT NOT NULL, `phone` TEXT, `note` TEXT, `location` TEXT, `contactPerson` TEXT, `buildingNumber` TEXT, `entranceNumber` TEXT, `floorNumber` TEXT, `apartmentNumber` TEXT, `isDoorToDoor` INTEGER NOT NULL, `invisibleMileNavigationInstructions` TEXT)",
            "CREATE TABLE IF NOT EXISTS `SurveyAnswerRecord` (`questionId` INTEGER NOT NULL, `selectedAnswer` INTEGER NOT NULL, PRIMARY KEY(`questionId`))",
        )
    }
}
