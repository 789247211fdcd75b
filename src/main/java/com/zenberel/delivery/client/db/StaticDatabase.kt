/*
 * Declares a Room database that exposes twelve DAO accessors and an inner wrapper bound to the
 * same instance, plus a factory that creates it over a named database file. buildDatabase sets up
 * the builder and registers MIGRATIONS. When the file is first opened, Room chains these
 * migrations from the stored schema version up to the current one. Some steps drop a table and
 * recreate it from inline SQL, so the old rows in that table are lost. Other steps hand off to
 * separately defined migration objects or to recreateTableWithColumns. After migrating, Room
 * checks the resulting schema against its entities, so each inline CREATE must match them exactly.
 */
package com.zenberel.delivery.client.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.room.AppConfigNetworkSource
import app.database.room.NetworkResourceStateDao
import app.database.room.RoomDaoProvider
import insurance.InsuranceTemplatesDao
import ru.mibetec.base.translations.local.TranslationDao
import ru.mibetec.base.utils.recreateTableWithColumns
import ru.mibetec.client.model.experiments.local.LocalExperimentsDao
import ru.mibetec.model.appconfig.client.local.AppClientConfigDao
import ru.mibetec.model.appconfig.server.local.AppServerConfigDao
import ru.mibetec.model.compose_order_info.local.ZenreRixInfoDao
import ru.mibetec.model.migration_popup.local.MigrationPopupDao
import ru.mibetec.model.region.local.RegionDao
import ru.mibetec.model.vehicle_type.local.VehicleTypeDao
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfoDao
import syvevia.RoomSyveViaStore

/**
 * Abstract because Room generates the concrete subclass, including the bodies of the DAO accessors
 * below. Instances should come from buildDatabase so that the migration list is registered.
 */
abstract class StaticDatabase : RoomDatabase() {

    /**
     * Room implements each of these accessors in the generated subclass. Every DAO they return
     * works against this same database file.
     */
    abstract fun regionDao(): RegionDao
    abstract fun appServerConfigDao(): AppServerConfigDao
    abstract fun appClientConfigDao(): AppClientConfigDao
    abstract fun translationsDao(): TranslationDao
    abstract fun zenreRixInfoDao(): ZenreRixInfoDao
    abstract fun migrationPopupDao(): MigrationPopupDao
    abstract fun updateInfoDao(): UpdateInfoDao
    abstract fun networkResourceStateDao(): NetworkResourceStateDao
    abstract fun experimentsDao(): LocalExperimentsDao
    abstract fun insuranceTemplatesDao(): InsuranceTemplatesDao
    abstract fun vehicleTypeDao(): VehicleTypeDao
    abstract fun syveViaDao(): RoomSyveViaStore

    /**
     * Created once per database instance during construction and kept for that instance's
     * lifetime. Because Wrapper is an inner class, this object holds a reference back to the
     * database that created it.
     */
    val wrapper = Wrapper()

    /**
     * Has no body of its own, so all of its behaviour comes from RoomDaoProvider and
     * AppConfigNetworkSource. It passes its enclosing database to RoomDaoProvider, which ties the
     * provider to this database instance rather than to any other.
     */
    inner class Wrapper : RoomDaoProvider(this@StaticDatabase), AppConfigNetworkSource

    /**
     * Holds the factory and the migration list. Both are reachable without an instance because
     * they are needed before one exists.
     */
    companion object {

        /**
         * Each call creates a new database object over the file named databaseName. Room defers
         * opening the file, and running any migrations, until the first access.
         */
        fun buildDatabase(context: Context, databaseName: String): StaticDatabase {
            // allowMainThreadQueries stops Room from throwing when a DAO is used on the main
            // thread. On a downgrade, meaning a stored version higher than the code's, the
            // downgrade fallback drops and recreates every table instead of failing. Upgrades have
            // no fallback, so they depend entirely on MIGRATIONS covering the path.
            val builder = Room.databaseBuilder(
                context,
                StaticDatabase::class.java,
                databaseName
            ).allowMainThreadQueries()
                .fallbackToDestructiveMigrationOnDowngrade()
                .addMigrations(*MIGRATIONS.toTypedArray())
            // No file I/O happens at this point. Room runs the migrations later, on the first real
            // open of the database.
            return builder.build()
        }

        /**
         * Room picks a migration by its start and end versions, not by its position in this list.
         * For example, a file at version 16 reaches 38 by running 16→17, then 17→18, and so on,
         * for 22 steps in total. The step from 3 goes straight to 5, so a stored version of 3
         * never passes through 4.
         */
        val MIGRATIONS: List<Migration> = listOf(
            newMigration(1, 2) { database ->
                database.execSQL(
                    "DROP TABLE `Region`"
                )
                // Recreates Region from scratch. The DROP before it has no IF EXISTS, so a
                // version-1 file must already contain Region, and any region rows it held are
                // discarded rather than copied. The map-centre, zoom and bound columns are
                // nullable, while the id, name and offset columns are required.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Region` (" +
                        "`regionId` INTEGER NOT NULL, " +
                        "`regionName` TEXT NOT NULL, " +
                        "`timezoneOffset` INTEGER NOT NULL, " +
                        "`mapCenterLat` REAL, " +
                        "`mapCenterLng` REAL, " +
                        "`initialZoom` INTEGER, " +
                        "`boundNorthLat` REAL, " +
                        "`boundSouthLat` REAL, " +
                        "`boundWestLng` REAL, " +
                        "`boundEastLng` REAL, " +
                        "PRIMARY KEY(`regionId`))"
                )
            },
            newMigration(2, 3, MIGRATION_2_3),
            newMigration(3, 5, MIGRATION_3_5),
            newMigration(5, 6, MIGRATION_5_6),
            newMigration(6, 7, MIGRATION_6_7),
            newMigration(7, 8, MIGRATION_7_8),
            newMigration(8, 9, MIGRATION_8_9),
            newMigration(9, 10, MIGRATION_9_10),
            newMigration(10, 11, MIGRATION_10_11),
            newMigration(11, 12) { database ->
                database.execSQL(
                    "DROP TABLE `VehicleType`"
                )
                // The old VehicleType rows were dropped above. parentId is nullable and points
                // back into this same table. When SQLite foreign-key enforcement is on, deleting a
                // vehicle type also deletes every row whose parentId refers to it.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `VehicleType` (" +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`parentId` INTEGER, " +
                        "`isSubtype` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`clientMobileAppLocalName` TEXT, " +
                        "`description` TEXT, " +
                        "`rawTags` TEXT NOT NULL, " +
                        "`maxWeightKg` INTEGER NOT NULL, " +
                        "`sortOrder` INTEGER NOT NULL, " +
                        "`isCreateOrderAllowed` INTEGER NOT NULL, " +
                        "`isDefault` INTEGER NOT NULL, " +
                        "`isRequireLoadingEnabled` INTEGER NOT NULL, " +
                        "`isMotoboxRequiredEnabled` INTEGER NOT NULL, " +
                        "`isCargoDimensionEnabled` INTEGER NOT NULL, " +
                        "`isAllowedInHyperlocalForm` INTEGER NOT NULL, " +
                        "`isDefaultInHyperlocalForm` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`vehicleTypeId`), " +
                        "FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // The index name follows Room's index_Table_column pattern. The index must exist
                // under exactly this name, or Room's schema check after the migration would fail.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` " +
                        "ON `VehicleType` (`parentId`)"
                )
                // HyperlocalTariff rows hang off an AppServerConfig row through parentId and are
                // deleted together with it when cascades apply. This is why later steps that
                // recreate AppServerConfig keep id as its key column.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `HyperlocalTariff` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`isAvailable` INTEGER NOT NULL, " +
                        "`isBannerAvailable` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // Indexes the foreign-key column, named to match the schema Room expects.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_HyperlocalTariff_parentId` " +
                        "ON `HyperlocalTariff` (`parentId`)"
                )
                // Forms the bottom of a three-level chain, AppServerConfig → HyperlocalTariff →
                // this table. Each level cascades deletes down to the next through its parentId.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `HyperlocalWeightFeeSettings` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`defaultWeightKg` INTEGER NOT NULL, " +
                        "`maxWeightKg` INTEGER NOT NULL, " +
                        "`isDefault` INTEGER NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `HyperlocalTariff`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // Like the other indexes in this step, the name must match Room's convention so
                // that validation passes.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_HyperlocalWeightFeeSettings_parentId` " +
                        "ON `HyperlocalWeightFeeSettings` (`parentId`)"
                )
                // Discards every existing weight-fee row. The recreated table is filled only by
                // whatever writes it later.
                database.execSQL(
                    "DROP TABLE `WeightFeeSettings`"
                )
                // Rebuilt with vehicleTypeId placed right after parentId and a foreign key to
                // Tariff(id). Tariff is not created in this step, so it must already exist in the
                // version-11 schema.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `WeightFeeSettings` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`defaultWeightKg` INTEGER NOT NULL, " +
                        "`maxWeightKg` INTEGER NOT NULL, " +
                        "`isDefault` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `Tariff`(`id`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )"
                )
                // Keeps the parentId lookup indexed under the name that Room's schema check
                // expects.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_WeightFeeSettings_parentId` " +
                        "ON `WeightFeeSettings` (`parentId`)"
                )
            },
            newMigration(12, 13) { database ->
                database.execSQL(
                    "DROP TABLE `AppServerConfig`"
                )
                // AppServerConfig is dropped and recreated empty. The HyperlocalTariff rows added
                // in the previous step refer to its id, so this table keeps an autoincrement id
                // primary key.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `AppServerConfig` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`isOrderCreationAllowed` INTEGER NOT NULL, " +
                        "`isOrderStoreToGoEnabled` INTEGER NOT NULL, " +
                        "`currentRegionId` INTEGER NOT NULL, " +
                        "`appMinVersion` TEXT, " +
                        "`requiredAppVersion` TEXT, " +
                        "`isBuyoutAllowed` INTEGER NOT NULL, " +
                        "`isShowFlagSendMeSms` INTEGER NOT NULL, " +
                        "`defaultValueFlagSendMeSms` INTEGER NOT NULL, " +
                        "`isShowFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                        "`defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                        "`senderNameForRecipientsMaxStringLength` INTEGER, " +
                        "`maxPointTakingAmount` TEXT, " +
                        "`maxBuyoutAmount` TEXT, " +
                        "`minPrices_standardMinPrice` TEXT, " +
                        "`minPrices_asapMinPrice` TEXT, " +
                        "`minPrices_sameDayMinPrice` TEXT)"
                )
            },
            newMigration(13, 14) { database ->
                database.execSQL(
                    "DROP TABLE `AppServerConfig`"
                )
                // Matches the version-13 table except for two extra nullable columns,
                // npsSurvey_isTimeToShowNpsSurvey and npsSurvey_previousNpsSurveyScore. Because
                // the table is dropped first, every config row stored at version 13 is lost.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `AppServerConfig` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`isOrderCreationAllowed` INTEGER NOT NULL, " +
                        "`isOrderStoreToGoEnabled` INTEGER NOT NULL, " +
                        "`currentRegionId` INTEGER NOT NULL, " +
                        "`appMinVersion` TEXT, " +
                        "`requiredAppVersion` TEXT, " +
                        "`isBuyoutAllowed` INTEGER NOT NULL, " +
                        "`isShowFlagSendMeSms` INTEGER NOT NULL, " +
                        "`defaultValueFlagSendMeSms` INTEGER NOT NULL, " +
                        "`isShowFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                        "`defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                        "`senderNameForRecipientsMaxStringLength` INTEGER, " +
                        "`maxPointTakingAmount` TEXT, " +
                        "`maxBuyoutAmount` TEXT, " +
                        "`minPrices_standardMinPrice` TEXT, " +
                        "`minPrices_asapMinPrice` TEXT, " +
                        "`minPrices_sameDayMinPrice` TEXT, " +
                        "`npsSurvey_isTimeToShowNpsSurvey` INTEGER, " +
                        "`npsSurvey_previousNpsSurveyScore` INTEGER)"
                )
            },
            newMigration(14, 15) { database: SupportSQLiteDatabase ->
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Experiment` (" +
                        "`code` TEXT NOT NULL, " +
                        "`segment` INTEGER, " +
                        "`priority` INTEGER, " +
                        "PRIMARY KEY(`code`))"
                )
            },
            newMigration(15, 16) { database ->
                database.execSQL(
                    "DROP TABLE `Region`"
                )
                // Replaces timezoneOffset with the required timezoneOffsetSeconds and adds a
                // nullable timezoneName. Since the old table is dropped first, no offsets are
                // converted; the table starts empty under the new layout.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Region` (" +
                        "`regionId` INTEGER NOT NULL, " +
                        "`regionName` TEXT NOT NULL, " +
                        "`timezoneOffsetSeconds` INTEGER NOT NULL, " +
                        "`timezoneName` TEXT, " +
                        "`mapCenterLat` REAL, " +
                        "`mapCenterLng` REAL, " +
                        "`initialZoom` INTEGER, " +
                        "`boundNorthLat` REAL, " +
                        "`boundSouthLat` REAL, " +
                        "`boundWestLng` REAL, " +
                        "`boundEastLng` REAL, " +
                        "PRIMARY KEY(`regionId`))"
                )
            },
            newMigration(16, 17) { database ->
                database.recreateTableWithColumns(
                    "AppServerConfig",
                    "CREATE TABLE IF NOT EXISTS `AppServerConfig` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`isOrderCreationAllowed` INTEGER NOT NULL, " +
                        "`isOrderStoreToGoEnabled` INTEGER NOT NULL, " +
                        "`currentRegionId` INTEGER NOT NULL, " +
                        "`appMinVersion` TEXT, " +
                        "`requiredAppVersion` TEXT, " +
                        "`isBuyoutAllowed` INTEGER NOT NULL, " +
                        "`isShowFlagSendMeSms` INTEGER NOT NULL, " +
                        "`defaultValueFlagSendMeSms` INTEGER NOT NULL, " +
                        "`isShowFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                        "`defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                        "`senderNameForRecipientsMaxStringLength` INTEGER, " +
                        "`maxPointTakingAmount` TEXT, " +
                        "`maxBuyoutAmount` TEXT, " +
                        "`isBankCardRequiredForClientBuyout` INTEGER NOT NULL, " +
                        "`minPrices_standardMinPrice` TEXT, " +
                        "`minPrices_asapMinPrice` TEXT, " +
                        "`minPrices_sameDayMinPrice` TEXT, " +
                        "`npsSurvey_isTimeToShowNpsSurvey` INTEGER, " +
                        "`npsSurvey_previousNpsSurveyScore` INTEGER)",
                    Pair("isBankCardRequiredForClientBuyout", 0)
                )
            },
            newMigration(17, 18, MIGRATION_17_18),
            newMigration(18, 19, MIGRATION_18_19),
            newMigration(19, 20, MIGRATION_19_20),
            newMigration(20, 21, MIGRATION_20_21),
            newMigration(21, 22, MIGRATION_21_22),
            newMigration(22, 23, MIGRATION_22_23),
            newMigration(23, 24, MIGRATION_23_24),
            newMigration(24, 25, MIGRATION_24_25),
            newMigration(25, 26, MIGRATION_25_26),
            newMigration(26, 27, MIGRATION_26_27),
            newMigration(27, 28, MIGRATION_27_28),
            newMigration(28, 29, MIGRATION_28_29),
            newMigration(29, 30, MIGRATION_29_30),
            newMigration(30, 31, MIGRATION_30_31),
            newMigration(31, 32, MIGRATION_31_32),
            newMigration(32, 33, MIGRATION_32_33),
            newMigration(33, 34, MIGRATION_33_34),
            newMigration(34, 35, MIGRATION_34_35),
            newMigration(35, 36, MIGRATION_35_36),
            newMigration(36, 37, MIGRATION_36_37),
            newMigration(37, 38, MIGRATION_37_38)
        )

        // Wraps a schema-changing action into a Room migration between two versions
        private fun newMigration(fromVersion: Int, toVersion: Int, action: (db: SupportSQLiteDatabase) -> Unit): Migration =
            MigrationCallback(fromVersion, toVersion, action)
    }
}
