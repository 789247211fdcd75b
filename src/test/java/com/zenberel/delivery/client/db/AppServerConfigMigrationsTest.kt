/*
 * Checks the AppServerConfig migration steps on a bare in-memory SQLite database. setUp builds the
 * table layout that Migration23 leaves, with one row. Each test applies steps in ascending order
 * and queries the outcome. The tests expect added columns to appear with start values, a dropped
 * column to vanish, and existing row values to carry over through the rebuilds. The last test
 * calls recreateTableWithColumns directly on a table whose column name begins with the table's
 * name.
 */
package com.zenberel.delivery.client.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.mibetec.base.utils.getColumnNames
import ru.mibetec.base.utils.recreateTableWithColumns

/**
 * The AppServerConfig steps of the static database that rebuild the table while keeping its row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppServerConfigMigrationsTest {

    /**
     * Reopened by setUp for every test, so no test sees another's changes.
     */
    private lateinit var db: SupportSQLiteDatabase

    @Before
    fun setUp() {
        // A null name makes the helper open an in-memory database, discarded when closed.
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
        db = FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
        // The layout Migration23 leaves behind.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, " +
                "`currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, " +
                "`defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, " +
                "`senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, " +
                "`isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, " +
                "`isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, " +
                "`minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, " +
                "`npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)"
        )
        // Sets every NOT NULL column except id, which autoincrement fills. The nullable columns
        // left out stay NULL. minPrices_duringDayMinPrice gets "150.00" as a bound argument, so
        // the column later dropped holds data when the steps rebuild the table.
        db.execSQL(
            "INSERT INTO AppServerConfig (isOrderCreationAllowed, isOrderStoreToGoEnabled, currentRegionId, isBuyoutAllowed, isShowFlagSendMeSms, " +
                "defaultValueFlagSendMeSms, isShowFlagSendSmsToRecipient, defaultValueFlagSendSmsToRecipient, isBankCardRequiredForClientBuyout, " +
                "isApiBasedReverseGeocodingEnabled, isApiBasedDirectGeocodingEnabled, minAddressLenghtForGeocode, isAsapFormThermalBoxCheckboxEnabled, " +
                "isOrderPointApartmentNumberRequired, minPrices_duringDayMinPrice) VALUES (1, 0, 77, 1, 0, 0, 0, 0, 0, 1, 1, 5, 0, 1, ?)",
            arrayOf<Any?>("150.00")
        )
        // Translation and Region exist next to AppServerConfig before any step runs, each with
        // just its key column.
        db.execSQL("CREATE TABLE `Translation` (`code` TEXT NOT NULL, PRIMARY KEY(`code`))")
        db.execSQL("CREATE TABLE `Region` (`regionId` INTEGER NOT NULL, PRIMARY KEY(`regionId`))")
    }

    @Test
    fun addedColumnsGetTheirStartValuesAndTheRowStays() {
        // Steps 24 and 25 run on the Migration23 layout. The query below reads three columns
        // absent from that layout, so the test expects these steps to add them.
        Migration24(db)
        Migration25(db)

        // 77 and 5 are the inserted values, so the row survived. The new interval column reads 0,
        // and both url columns read an empty string rather than NULL. moveToNext returning false
        // shows the table still holds exactly one row.
        db.query("SELECT currentRegionId, minAddressLenghtForGeocode, clientOrdersManualRefreshIntervalMilliseconds, eulaUrl, privacyPolicyUrl FROM AppServerConfig").use {
            assertTrue(it.moveToFirst())
            assertEquals(77, it.getInt(0))
            assertEquals(5, it.getInt(1))
            assertEquals(0, it.getInt(2))
            assertEquals("", it.getString(3))
            assertEquals("", it.getString(4))
            assertFalse(it.moveToNext())
        }
    }

    @Test
    fun removedColumnIsGoneAndTheOthersAreKept() {
        Migration24(db)
        Migration25(db)
        Migration26(db)
        Migration27(db)

        // Column presence is checked by name after steps 24 to 27 have run in order.
        val columns = db.getColumnNames("AppServerConfig")
        assertFalse("minPrices_duringDayMinPrice" in columns)
        assertTrue("clientOrdersManualRefreshIntervalMilliseconds" in columns)
        // Both values match the original insert (region 77, apartment flag 1), so the row carries
        // across the later steps.
        db.query("SELECT currentRegionId, isOrderPointApartmentNumberRequired FROM AppServerConfig").use {
            assertTrue(it.moveToFirst())
            assertEquals(77, it.getInt(0))
            assertEquals(1, it.getInt(1))
        }
    }

    @Test
    fun aColumnNamedAfterItsTableKeepsItsNameAndRow() {
        // The column TariffName starts with the table's own name, Tariff. The test expects the
        // rebuild to leave that column's name and value untouched.
        db.execSQL("CREATE TABLE `Tariff` (`id` INTEGER NOT NULL, `TariffName` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("INSERT INTO Tariff (id, TariffName) VALUES (1, 'Standard')")
        // The pair names the added column and its start value. The query below expects true to be
        // stored as 1.
        db.recreateTableWithColumns(
            "Tariff",
            "CREATE TABLE IF NOT EXISTS `Tariff` (`id` INTEGER NOT NULL, `TariffName` TEXT, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "isDefault" to true
        )

        db.query("SELECT TariffName, isDefault FROM Tariff").use {
            assertTrue(it.moveToFirst())
            assertEquals("Standard", it.getString(0))
            assertEquals(1, it.getInt(1))
        }
    }
}
