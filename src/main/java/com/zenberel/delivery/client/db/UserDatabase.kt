package com.zenberel.delivery.client.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.zenrerix.ZenreRixStorage
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDao
import app.database.room.AttributionProvider
import app.database.room.NetworkResourceStateDao
import app.database.room.RoomDaoProvider
import ru.mibetec.model.survey.storage.SurveyAnswersDao
import daltatra.DaltaTraDao
import ru.mibetec.base.utils.recreateTableWithColumnValue
import ru.mibetec.base.utils.recreateTableWithColumns
import ru.mibetec.base.utils.recreateTableWithoutColumns
import ru.mibetec.client.model.auth.local.UserDao
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardDao
import java.util.UUID

/**
 * This is the Room database holding the user, order-form, bank-card, push, volume-discount and
 * survey tables. Its schema history lives in migrations below.
 */
abstract class UserDatabase: RoomDatabase() {
    abstract fun networkResourceStateDao(): NetworkResourceStateDao
    abstract fun userDao(): UserDao
    abstract fun zenreRixDao(): ZenreRixStorage
    abstract fun bankCardDao(): BankCardDao
    abstract fun pushStatusDao(): PushStatusDao
    abstract fun daltaTraDao(): DaltaTraDao
    abstract fun surveyAnswersDao(): SurveyAnswersDao

    /**
     * The inner class receives the enclosing database instance, so the DAOs it provides come from
     * this database.
     */
    inner class OpenHelperCallback: RoomDaoProvider(this@UserDatabase), AttributionProvider

    /**
     * The wrapper is created once per UserDatabase instance and is bound to it.
     */
    val wrapper = OpenHelperCallback()

    companion object {
        private fun newMigration(
            startVersion: Int,
            endVersion: Int,
            migration: (database: SupportSQLiteDatabase) -> Unit
        ): Migration {
            // This wraps a lambda in Room's Migration so each step can be written inline with its
            // start and end versions.
            return object : Migration(startVersion, endVersion) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    migration(database)
                }
            }
        }

        // The migration list is passed as varargs. Room chooses the path from the on-disk version
        // to the declared version and runs the steps inside its upgrade transaction.
        fun buildDatabase(context: Context, databaseName: String): UserDatabase {
            return Room.databaseBuilder(context, UserDatabase::class.java, databaseName)
                .addMigrations(*migrations.toTypedArray())
                .fallbackToDestructiveMigration()
                .build()
        }

        // Each entry moves exactly one version forward, and the steps must form an unbroken chain
        // from 1 to the current version. Every CREATE statement has to match the entity schema
        // Room expects at that version exactly, including column order-independent types,
        // nullability and primary keys. The lambdas run only when Room performs an upgrade, not
        // when this list is built.
        val migrations = listOf(
            // Migrate from 1 to 2
            newMigration(1, 2) { db ->
                db.execSQL("CREATE TABLE IF NOT EXISTS `RoomNetworkResource` (" +
                    "`ownerClassName` TEXT NOT NULL, " +
                    "`ownerId` TEXT NOT NULL, " +
                    "`lastSuccessfulUpdate` INTEGER, " +
                    "PRIMARY KEY(`ownerClassName`, `ownerId`)" +
                    ")"
                )

                // BankCard has a primary key on id only, so a card with the same id replaces
                // nothing on its own; it must be upserted by the DAO.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BankCard` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`bankCardNumberMask` TEXT NOT NULL, " +
                    "`type` TEXT, " +
                    "`isLastUsed` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
                )

                // Recreate both compose tables; stored forms and addresses are dropped.
                db.execSQL("DROP TABLE ZenreRixFormRecord")
                // The child table references ZenreRixFormRecord, so both are dropped before
                // either is recreated. Plain DROP TABLE without IF EXISTS makes this migration
                // throw if either table is missing at version 1.
                db.execSQL("DROP TABLE ComposeAddressDataRecord")
                // The parent table is created before ComposeAddressDataRecord so the FOREIGN KEY
                // below names an existing table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                    "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`origin` TEXT NOT NULL, " +
                    "`referenceOrderId` INTEGER, " +
                    "`lastUpdate` INTEGER NOT NULL, " +
                    "`orderId` TEXT, " +
                    "`formType` TEXT NOT NULL, " +
                    "`vehicleTypeId` INTEGER NOT NULL, " +
                    "`totalWeight` INTEGER, " +
                    "`isMatterChangedByUser` INTEGER NOT NULL, " +
                    "`matter` TEXT, " +
                    "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                    "`cargoDimensions` TEXT, " +
                    "`promoCode` TEXT, " +
                    "`unverifiedPromoCode` TEXT, " +
                    "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                    "`insurance` TEXT, " +
                    "`maxInsurance` TEXT, " +
                    "`backPaymentInfo` TEXT, " +
                    "`paymentType` TEXT, " +
                    "`bankCardId` INTEGER, " +
                    "`isRouteOptimized` INTEGER NOT NULL, " +
                    "`optimizedRoute` TEXT NOT NULL, " +
                    "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                    "`clientPhone` TEXT, " +
                    "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                    "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                    "`isDoorToDoorEnabled` INTEGER NOT NULL, " +
                    "`isMotoboxRequired` INTEGER NOT NULL, " +
                    "`isLoadingRequired` INTEGER NOT NULL" +
                    ")")

                db.execSQL("CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                    "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`parentId` INTEGER NOT NULL, " +
                    "`addressId` TEXT, " +
                    "`index` INTEGER NOT NULL, " +
                    "`isAddressChangedByUser` INTEGER NOT NULL, " +
                    "`address` TEXT, " +
                    "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                    "`contactPhone` TEXT, " +
                    "`isOrderPaymentHere` INTEGER NOT NULL, " +
                    "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                    "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                    "`apartmentNumber` TEXT, " +
                    "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                    "`note` TEXT, " +
                    "`contactPerson` TEXT, " +
                    "`clientOrderId` TEXT, " +
                    "`moneyOperation` TEXT NOT NULL, " +
                    "`buyout` TEXT, " +
                    "`taking` TEXT, " +
                    "`weight` INTEGER, " +
                    "`isFinished` INTEGER NOT NULL, " +
                    "`latitude` REAL, " +
                    "`longitude` REAL, " +
                    "`deliveryInterval_start` INTEGER, " +
                    "`deliveryInterval_end` INTEGER, " +
                    "`sameDayDeliveryInterval_start` INTEGER, " +
                    "`sameDayDeliveryInterval_end` INTEGER, " +
                    "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                    ")")
                // The index on the foreign key column parentId uses Room's index_<Table>_<column>
                // naming. A different name would fail Room's schema check.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
            },

            newMigration(2, 3) { db ->
                db.recreateTableWithColumnValue(
                    tableName = "ZenreRixFormRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                            "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`origin` TEXT NOT NULL, " +
                            "`referenceOrderId` INTEGER, " +
                            "`lastUpdate` INTEGER NOT NULL, " +
                            "`orderId` TEXT, " +
                            "`formType` TEXT NOT NULL, " +
                            "`vehicleTypeId` INTEGER NOT NULL, " +
                            "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                            "`totalWeight` INTEGER, " +
                            "`isMatterChangedByUser` INTEGER NOT NULL, " +
                            "`matter` TEXT, " +
                            "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                            "`cargoDimensions` TEXT, " +
                            "`promoCode` TEXT, " +
                            "`unverifiedPromoCode` TEXT, " +
                            "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                            "`insurance` TEXT, " +
                            "`maxInsurance` TEXT, " +
                            "`backPaymentInfo` TEXT, " +
                            "`paymentType` TEXT, " +
                            "`bankCardId` INTEGER, " +
                            "`isRouteOptimized` INTEGER NOT NULL, " +
                            "`optimizedRoute` TEXT NOT NULL, " +
                            "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                            "`clientPhone` TEXT, " +
                            "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                            "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                            "`isDoorToDoorEnabled` INTEGER NOT NULL, " +
                            "`isMotoboxRequired` INTEGER NOT NULL, " +
                            "`isLoadingRequired` INTEGER NOT NULL" +
                            ")",
                    columnName = "isCustomWeightChangedByUser",
                    value = 0
                )
            },

            newMigration(3, 4) { db ->
                db.execSQL("CREATE TABLE IF NOT EXISTS `PushStatus` (" +
                "`id` TEXT NOT NULL, " +
                "`status` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`)" +
                ")")
            },

            newMigration(4, 5) { db ->
                db.recreateTableWithColumns(
                    tableName = "ZenreRixFormRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                            "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`origin` TEXT NOT NULL, " +
                            "`referenceOrderId` INTEGER, " +
                            "`lastUpdate` INTEGER NOT NULL, " +
                            "`orderId` TEXT, " +
                            "`formType` TEXT NOT NULL, " +
                            "`vehicleTypeId` INTEGER NOT NULL, " +
                            "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                            "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                            "`totalWeight` INTEGER, " +
                            "`isMatterChangedByUser` INTEGER NOT NULL, " +
                            "`matter` TEXT, " +
                            "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                            "`cargoDimensions` TEXT, " +
                            "`promoCode` TEXT, " +
                            "`unverifiedPromoCode` TEXT, " +
                            "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                            "`insurance` TEXT, " +
                            "`maxInsurance` TEXT, " +
                            "`backPaymentInfo` TEXT, " +
                            "`paymentType` TEXT, " +
                            "`bankCardId` INTEGER, " +
                            "`isRouteOptimized` INTEGER NOT NULL, " +
                            "`optimizedRoute` TEXT NOT NULL, " +
                            "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                            "`clientPhone` TEXT, " +
                            "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                            "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                            "`isDoorToDoorEnabled` INTEGER NOT NULL, " +
                            "`isMotoboxRequired` INTEGER NOT NULL, " +
                            "`isLoadingRequired` INTEGER NOT NULL, " +
                            "`isThermoboxRequired` INTEGER NOT NULL" +
                    ")",
                    columns = *arrayOf("hyperLocalVehicleTypeId" to 0, "isThermoboxRequired" to false)
                )
            },

            newMigration(5,6) { db ->
                db.recreateTableWithColumns(
                    tableName = "ComposeAddressDataRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE" +
                    ")",
                    columns = *arrayOf("invisibleMileNavigationInstructions" to "")
                )

                // Rebuilding the table leaves it without the parentId index, so the index is
                // created again. The name and column must match what Room expects, or schema
                // validation fails on open.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
            },

            newMigration(6, 7) { db ->
                // Delete all stored forms
                db.execSQL("DELETE FROM ZenreRixFormRecord")

                // Rows are removed from ZenreRixFormRecord before the child table is dropped.
                // With foreign keys enforced, ON DELETE CASCADE would also clear matching address
                // rows, and the table is then rebuilt empty anyway. After this step no saved form
                // or address survives.
                db.execSQL("DROP TABLE ComposeAddressDataRecord")
                // This schema adds the duringDayDeliveryInterval columns. Because the table was
                // dropped rather than copied, no older address data has to fit it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                    "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`parentId` INTEGER NOT NULL, " +
                    "`addressId` TEXT, " +
                    "`index` INTEGER NOT NULL, " +
                    "`isAddressChangedByUser` INTEGER NOT NULL, " +
                    "`address` TEXT, " +
                    "`invisibleMileNavigationInstructions` TEXT, " +
                    "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                    "`contactPhone` TEXT, " +
                    "`isOrderPaymentHere` INTEGER NOT NULL, " +
                    "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                    "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                    "`apartmentNumber` TEXT, " +
                    "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                    "`note` TEXT, " +
                    "`contactPerson` TEXT, " +
                    "`clientOrderId` TEXT, " +
                    "`moneyOperation` TEXT NOT NULL, " +
                    "`buyout` TEXT, " +
                    "`taking` TEXT, " +
                    "`weight` INTEGER, " +
                    "`isFinished` INTEGER NOT NULL, " +
                    "`latitude` REAL, " +
                    "`longitude` REAL, " +
                    "`deliveryInterval_start` INTEGER, " +
                    "`deliveryInterval_end` INTEGER, " +
                    "`sameDayDeliveryInterval_start` INTEGER, " +
                    "`sameDayDeliveryInterval_end` INTEGER, " +
                    "`duringDayDeliveryInterval_start` INTEGER, " +
                    "`duringDayDeliveryInterval_end` INTEGER, " +
                    "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                    ")")
                // The index is recreated because the table was just dropped and rebuilt.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
            },

            newMigration(7, 8) { db ->
                db.recreateTableWithColumns(
                    tableName = "BankCard",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `BankCard` (" +
                            "`id` INTEGER NOT NULL, " +
                            "`bankCardNumberMask` TEXT NOT NULL, " +
                            "`type` TEXT, " +
                            "`isLastUsed` INTEGER NOT NULL, " +
                            "`expirationDate` INTEGER, " +
                            "PRIMARY KEY(`id`)" +
                            ")",
                    columns = *arrayOf("expirationDate" to null)
                )

                // This migration rebuilds only BankCard. ComposeAddressDataRecord is untouched, so
                // its index is already present and IF NOT EXISTS makes this line have no effect.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
            },

            newMigration(8, 9) { db ->
                db.recreateTableWithColumns(
                    tableName = "ComposeAddressDataRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                            "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`parentId` INTEGER NOT NULL, " +
                            "`addressId` TEXT, " +
                            "`index` INTEGER NOT NULL, " +
                            "`isAddressChangedByUser` INTEGER NOT NULL, " +
                            "`address` TEXT, " +
                            "`invisibleMileNavigationInstructions` TEXT, " +
                            "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                            "`contactPhone` TEXT, " +
                            "`isOrderPaymentHere` INTEGER NOT NULL, " +
                            "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                            "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                            "`apartmentNumber` TEXT, " +
                            "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                            "`note` TEXT, " +
                            "`contactPerson` TEXT, " +
                            "`clientOrderId` TEXT, " +
                            "`moneyOperation` TEXT NOT NULL, " +
                            "`buyout` TEXT, " +
                            "`taking` TEXT, " +
                            "`weight` INTEGER, " +
                            "`isFinished` INTEGER NOT NULL, " +
                            "`isContactlessDelivery` INTEGER NOT NULL, " +
                            "`latitude` REAL, " +
                            "`longitude` REAL, " +
                            "`deliveryInterval_start` INTEGER, " +
                            "`deliveryInterval_end` INTEGER, " +
                            "`sameDayDeliveryInterval_start` INTEGER, " +
                            "`sameDayDeliveryInterval_end` INTEGER, " +
                            "`duringDayDeliveryInterval_start` INTEGER, " +
                            "`duringDayDeliveryInterval_end` INTEGER, " +
                            "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                            ")",
                    columns = *arrayOf("isContactlessDelivery" to false)
                )
                // The index is restored after the rebuild so the schema matches Room's expected
                // indexes.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
            },

            newMigration(9, 10) { db ->
                db.recreateTableWithColumns(
                    tableName = "ComposeAddressDataRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`entranceNumber` TEXT, " +
                        "`floorNumber` TEXT, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "`duringDayDeliveryInterval_start` INTEGER, " +
                        "`duringDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ")",
                    columns = *arrayOf("entranceNumber" to null, "floorNumber" to null)
                )
                // The index is restored after the rebuild so the schema matches Room's expected
                // indexes.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
            },

            newMigration(10, 11) { db ->
                db.execSQL("CREATE TABLE IF NOT EXISTS `User` (" +
                    "`userId` INTEGER NOT NULL, " +
                    "`name` TEXT, " +
                    "`surname` TEXT, " +
                    "`middlename` TEXT, " +
                    "`phone` TEXT, " +
                    "`email` TEXT, " +
                    "`passportName` TEXT, " +
                    "`passportSurname` TEXT, " +
                    "`passportNumber` TEXT, " +
                    "`passportIssuer` TEXT, " +
                    "`passportAddress` TEXT, " +
                    "`passportIssueDate` INTEGER, " +
                    "`birthDate` INTEGER, " +
                    "`isEmailNotificationsEnabled` INTEGER NOT NULL, " +
                    "`isEmailNewsEnabled` INTEGER NOT NULL, " +
                    "`isStripeTokenRequired` INTEGER NOT NULL, " +
                    "`isPerson` INTEGER NOT NULL, " +
                    "`balance` TEXT, " +
                    "`balanceAvailable` TEXT, " +
                    "`paymentMethods` TEXT NOT NULL, " +
                    "`senderNameForRecipients` TEXT, " +
                    "`areNamedSmsDisabled` INTEGER NOT NULL, " +
                    "`userType` TEXT, " +
                    "`unreadNotificationsCategoryIds` TEXT NOT NULL, " +
                    "`experiments` TEXT NOT NULL, " +
                    "`single` TEXT NOT NULL, " +
                    "PRIMARY KEY(`single`))")
            },

            newMigration(11, 12) { db ->
                db.recreateTableWithColumns(
                    tableName = "ZenreRixFormRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`insuranceTemplateCode` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER NOT NULL, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL" +
                        ")",
                    columns = *arrayOf("insuranceTemplateCode" to null)
                )
            },

            newMigration(12, 13) { db ->
                db.recreateTableWithColumns(
                    tableName = "ComposeAddressDataRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`entranceNumber` TEXT, " +
                        "`floorNumber` TEXT, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`isApartmentNumberNotRequired` INTEGER, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "`duringDayDeliveryInterval_start` INTEGER, " +
                        "`duringDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ")",
                    columns = *arrayOf("isApartmentNumberNotRequired" to null)
                )
                // The index is restored after the rebuild so the schema matches Room's expected
                // indexes.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
            },

            newMigration(13, 14) { db ->
                db.recreateTableWithoutColumns(
                    tableName = "ZenreRixFormRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`insuranceTemplateCode` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL" +
                        ")",
                    columnsToDelete = *arrayOf("isDoorToDoorEnabled")
                )
                // Together with the step above, this turns isDoorToDoorEnabled from NOT NULL into
                // a nullable column. Existing values are not carried over: every row ends up with
                // null. The two steps must stay in this order, because the column has to be gone
                // before it can be added back.
                db.recreateTableWithColumns(
                    tableName = "ZenreRixFormRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`insuranceTemplateCode` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL" +
                        ")",
                    columns = *arrayOf("isDoorToDoorEnabled" to null)
                )
            },

            newMigration(14, 15) { db ->
                db.recreateTableWithColumns(
                    tableName = "BankCard",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `BankCard` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`bankCardNumberMask` TEXT NOT NULL, " +
                        "`type` TEXT, " +
                        "`isLastUsed` INTEGER NOT NULL, " +
                        "`expirationDate` INTEGER, " +
                        "`provider` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`)" +
                        ")",
                    columns = *arrayOf("provider" to BankCard.Provider.UNKNOWN.label)
                )
            },

            newMigration(15, 16) { db ->
                db.recreateTableWithoutColumns(
                    tableName = "ComposeAddressDataRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`entranceNumber` TEXT, " +
                        "`floorNumber` TEXT, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "`duringDayDeliveryInterval_start` INTEGER, " +
                        "`duringDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ")",
                    columnsToDelete = *arrayOf("isApartmentNumberNotRequired")
                )
                // The index is restored after the rebuild so the schema matches Room's expected
                // indexes.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
            },

            newMigration(16, 17) { db ->
                db.execSQL("CREATE TABLE IF NOT EXISTS `DaltaTraStateRecord` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`daltaTraStateJson` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`)" +
                    ")"
                )
            },

            newMigration(17, 18) { db ->
                db.recreateTableWithoutColumns(
                    tableName = "ComposeAddressDataRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`entranceNumber` TEXT, " +
                        "`floorNumber` TEXT, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ")",
                    columnsToDelete = *arrayOf("duringDayDeliveryInterval_start", "duringDayDeliveryInterval_end")
                )
                // The index is restored after the rebuild so the schema matches Room's expected
                // indexes.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
            },

            newMigration(18, 19) { db ->
                db.recreateTableWithColumns(
                    tableName = "ComposeAddressDataRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`entranceNumber` TEXT, " +
                        "`floorNumber` TEXT, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "`sameDayNarrowDeliveryInterval_start` INTEGER, " +
                        "`sameDayNarrowDeliveryInterval_end` INTEGER, " +
                        "`sameDayMiddleDeliveryInterval_start` INTEGER, " +
                        "`sameDayMiddleDeliveryInterval_end` INTEGER, " +
                        "`sameDayWideDeliveryInterval_start` INTEGER, " +
                        "`sameDayWideDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ")",
                    columns = *arrayOf(
                        "sameDayNarrowDeliveryInterval_start" to null,
                        "sameDayNarrowDeliveryInterval_end" to null,
                        "sameDayMiddleDeliveryInterval_start" to null,
                        "sameDayMiddleDeliveryInterval_end" to null,
                        "sameDayWideDeliveryInterval_start" to null,
                        "sameDayWideDeliveryInterval_end" to null
                    )
                )
                // The index is restored after the rebuild so the schema matches Room's expected
                // indexes.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
            },

            newMigration(19, 20) { db ->
                db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyAnswerRecord` (" +
                    "`questionId` INTEGER NOT NULL, " +
                    "`selectedAnswer` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`questionId`)" +
                    ")"
                )
            },

            newMigration(20, 21) { db ->
                db.recreateTableWithColumns(
                    tableName = "ComposeAddressDataRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                            "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`parentId` INTEGER NOT NULL, " +
                            "`addressId` TEXT, " +
                            "`index` INTEGER NOT NULL, " +
                            "`isAddressChangedByUser` INTEGER NOT NULL, " +
                            "`address` TEXT, " +
                            "`invisibleMileNavigationInstructions` TEXT, " +
                            "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                            "`contactPhone` TEXT, " +
                            "`isOrderPaymentHere` INTEGER NOT NULL, " +
                            "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                            "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                            "`entranceNumber` TEXT, " +
                            "`floorNumber` TEXT, " +
                            "`apartmentNumber` TEXT, " +
                            "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                            "`note` TEXT, " +
                            "`contactPerson` TEXT, " +
                            "`clientOrderId` TEXT, " +
                            "`moneyOperation` TEXT NOT NULL, " +
                            "`buyout` TEXT, " +
                            "`taking` TEXT, " +
                            "`isCodCashVoucherRequired` INTEGER NOT NULL, " +
                            "`weight` INTEGER, " +
                            "`isFinished` INTEGER NOT NULL, " +
                            "`isContactlessDelivery` INTEGER NOT NULL, " +
                            "`latitude` REAL, " +
                            "`longitude` REAL, " +
                            "`deliveryInterval_start` INTEGER, " +
                            "`deliveryInterval_end` INTEGER, " +
                            "`sameDayDeliveryInterval_start` INTEGER, " +
                            "`sameDayDeliveryInterval_end` INTEGER, " +
                            "`sameDayNarrowDeliveryInterval_start` INTEGER, " +
                            "`sameDayNarrowDeliveryInterval_end` INTEGER, " +
                            "`sameDayMiddleDeliveryInterval_start` INTEGER, " +
                            "`sameDayMiddleDeliveryInterval_end` INTEGER, " +
                            "`sameDayWideDeliveryInterval_start` INTEGER, " +
                            "`sameDayWideDeliveryInterval_end` INTEGER, " +
                            "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                            ")",
                    columns = *arrayOf("isCodCashVoucherRequired" to false)
                )
                // The index is restored after the rebuild so the schema matches Room's expected
                // indexes.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
            },

            newMigration(21, 22) { db ->
                db.recreateTableWithColumns(
                    tableName = "ZenreRixFormRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`fillingId` TEXT NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`insuranceTemplateCode` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL" +
                        ")",
                    columns = *arrayOf("fillingId" to UUID.randomUUID().toString())
                )
                // UUID.randomUUID() runs once, when this migration is invoked, so every existing
                // form row gets the same fillingId. The ComposeAddressDataRecord index created
                // here already exists, so IF NOT EXISTS makes this statement have no effect.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
            },

            newMigration(22, 23) { db ->
                db.recreateTableWithColumns(
                    tableName = "User",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `User` (" +
                        "`userId` INTEGER NOT NULL, " +
                        "`name` TEXT, " +
                        "`surname` TEXT, " +
                        "`middlename` TEXT, " +
                        "`phone` TEXT, " +
                        "`email` TEXT, " +
                        "`passportName` TEXT, " +
                        "`passportSurname` TEXT, " +
                        "`passportNumber` TEXT, " +
                        "`passportIssuer` TEXT, " +
                        "`passportAddress` TEXT, " +
                        "`passportIssueDate` INTEGER, " +
                        "`birthDate` INTEGER, " +
                        "`isEmailNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isEmailNewsEnabled` INTEGER NOT NULL, " +
                        "`isStripeTokenRequired` INTEGER NOT NULL, " +
                        "`isPerson` INTEGER NOT NULL, " +
                        "`balance` TEXT, " +
                        "`balanceAvailable` TEXT, " +
                        "`paymentMethods` TEXT NOT NULL, " +
                        "`senderNameForRecipients` TEXT, " +
                        "`areNamedSmsDisabled` INTEGER NOT NULL, " +
                        "`userType` TEXT, " +
                        "`unreadNotificationsCategoryIds` TEXT NOT NULL, " +
                        "`experiments` TEXT NOT NULL, " +
                        "`isCashVoucherIssueAllowed` INTEGER NOT NULL, " +
                        "`single` TEXT NOT NULL, " +
                        "PRIMARY KEY(`single`))",
                    columns = *arrayOf("isCashVoucherIssueAllowed" to false)
                )
            },

            newMigration(23, 24) { db ->
                db.recreateTableWithColumns(
                    tableName = "User",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `User` (" +
                            "`userId` INTEGER NOT NULL, " +
                            "`name` TEXT, " +
                            "`surname` TEXT, " +
                            "`middlename` TEXT, " +
                            "`phone` TEXT, " +
                            "`email` TEXT, " +
                            "`passportName` TEXT, " +
                            "`passportSurname` TEXT, " +
                            "`passportNumber` TEXT, " +
                            "`passportIssuer` TEXT, " +
                            "`passportAddress` TEXT, " +
                            "`passportIssueDate` INTEGER, " +
                            "`birthDate` INTEGER, " +
                            "`isEmailNotificationsEnabled` INTEGER NOT NULL, " +
                            "`isEmailNewsEnabled` INTEGER NOT NULL, " +
                            "`isStripeTokenRequired` INTEGER NOT NULL, " +
                            "`isPerson` INTEGER NOT NULL, " +
                            "`balance` TEXT, " +
                            "`balanceAvailable` TEXT, " +
                            "`paymentMethods` TEXT NOT NULL, " +
                            "`senderNameForRecipients` TEXT, " +
                            "`areNamedSmsDisabled` INTEGER NOT NULL, " +
                            "`userType` TEXT, " +
                            "`unreadNotificationsCategoryIds` TEXT NOT NULL, " +
                            "`experiments` TEXT NOT NULL, " +
                            "`isCashVoucherIssueAllowed` INTEGER NOT NULL, " +
                            "`defaultMotoboxFlagValue` INTEGER, " +
                            "`single` TEXT NOT NULL, " +
                            "PRIMARY KEY(`single`))",
                    columns = *arrayOf("defaultMotoboxFlagValue" to null)
                )
            },

            newMigration(24, 25) { db ->
                db.recreateTableWithColumns(
                    tableName = "ZenreRixFormRecord",
                    newCreateCommand = "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`fillingId` TEXT NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`insuranceTemplateCode` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`isPaymentTypeChangedByUser` INTEGER NOT NULL, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL" +
                        ")",
                    columns = *arrayOf("isPaymentTypeChangedByUser" to false)
                )
            }
        )
    }
}
