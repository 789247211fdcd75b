/*
 * Exercises the app's DAO implementations against DaoTestDatabase. Each test builds one DAO over
 * the in-memory database, writes rows and reads them back. The checks cover replacing a row with
 * the same key, empty or null reads before any write, and clearing. Because JUnit creates a new
 * test instance for each test, every test gets a new database, which is closed afterwards.
 */
package ru.mibetec.model.storage

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.joda.time.DateTime
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase
import ru.mibetec.model.appconfig.server.local.AppServerConfigDao_Impl
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionDao_Impl
import ru.mibetec.model.attribution.local.AttributionSource
import ru.mibetec.model.compose_order_info.local.OrderMatter
import ru.mibetec.model.compose_order_info.local.RecentAddress
import ru.mibetec.model.compose_order_info.local.ZenreRixInfoDao_Impl
import ru.mibetec.model.migration_popup.local.MigrationPopup
import ru.mibetec.model.migration_popup.local.MigrationPopupDaoImpl
import ru.mibetec.model.survey.storage.SurveyAnswerRecord
import ru.mibetec.model.survey.storage.SurveyAnswersDaoImpl
import ru.mibetec.model.volume_discount.storage.DaltaTraStateRecord
import daltatra.DaltaTraDaoImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalStoresDaoTest {

    /**
     * Main-thread queries are allowed because the DAOs are called directly on the test thread,
     * which Room otherwise rejects.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DaoTestDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun surveyAnswersKeepOneAnswerPerQuestionUntilCleared() {
        val dao = SurveyAnswersDaoImpl(db)
        dao.save(listOf(SurveyAnswerRecord(1, 10), SurveyAnswerRecord(2, 20)))
        // Question 1 is saved again with answer 11, which replaces 10 and leaves question 2
        // untouched.
        dao.save(listOf(SurveyAnswerRecord(1, 11)))

        // Sorting by question id avoids relying on the order `getAll` returns.
        assertEquals(listOf(SurveyAnswerRecord(1, 11), SurveyAnswerRecord(2, 20)), dao.getAll().sortedBy { it.questionId })

        dao.clear()
        // After clearing, the DAO returns an empty list, not null.
        assertEquals(emptyList<SurveyAnswerRecord>(), dao.getAll())
    }

    @Test
    fun serverConfigJsonIsEmptyUntilSavedAndKeepsTheLatest() {
        val dao = AppServerConfigDao_Impl(db)
        // With nothing saved, `load` returns null.
        assertNull(dao.load())

        dao.save("{\"a\":1}")
        dao.save("{\"a\":2}")
        // Only the latest save is kept, and the JSON text comes back exactly as stored.
        assertEquals("{\"a\":2}", dao.load())
    }

    @Test
    fun composeInfoRoundTripsLocationsAndClearsEachTable() {
        val dao = ZenreRixInfoDao_Impl(db)
        // No local id is given, so the AUTOINCREMENT key assigns one.
        dao.insertMatters(listOf(OrderMatter(matterName = "Documents")))
        dao.insertRecentAddresses(
            listOf(
                recentAddress("Main st 1", GeoLocation(55.75, 37.61)),
                recentAddress("Side st 2", null),
            )
        )

        assertEquals(listOf("Documents"), dao.matters.map { it.matterName })
        // The stored location comes back equal, and a null location comes back as null, in
        // insertion order.
        assertEquals(listOf(GeoLocation(55.75, 37.61), null), dao.recentAddresses.map { it.location })

        // Deleting matters empties only OrderMatter; both RecentAddress rows stay.
        dao.deleteMatters()
        assertEquals(emptyList<OrderMatter>(), dao.matters)
        assertEquals(2, dao.recentAddresses.size)
    }

    @Test
    fun migrationPopupReadsBackItsPhase() {
        val dao = MigrationPopupDaoImpl(db)
        // With no row stored, the popup reads as null.
        assertNull(dao.popup)

        dao.insert(MigrationPopup(phase = MigrationPopupPhase.REQUIRED, logoUrl = "logo", newAppPackageName = "app.new"))
        // The enum phase is read back as the same value.
        assertEquals(MigrationPopupPhase.REQUIRED, dao.popup.phase)
    }

    @Test
    fun attributionsAreKeptOnePerSource() {
        val dao = AttributionDao_Impl(db)
        // An empty table gives null for the source.
        assertNull(dao.findBySource(AttributionSource.ADJUST))

        dao.insert(Attribution(AttributionSource.ADJUST, "organic", null, DateTime(1000)))
        // Attributions are keyed by source, so this second ADJUST insert replaces the first; the
        // Joda DateTime values are milliseconds since the epoch.
        dao.insert(Attribution(AttributionSource.ADJUST, "ads", "spring", DateTime(2000)))

        assertEquals(listOf(Attribution(AttributionSource.ADJUST, "ads", "spring", DateTime(2000))), dao.getAll())
        // A source that was never inserted gives null.
        assertNull(dao.findBySource(AttributionSource.UNKNOWN))
    }

    /**
     * Fills every optional field with null and `isDoorToDoor` with false, so only the address text
     * and location differ between rows.
     */
    private fun recentAddress(address: String, location: GeoLocation?) = RecentAddress(
        sequence = null, address = address, phone = null, note = null, location = location,
        contactPerson = null, buildingNumber = null, entranceNumber = null, floorNumber = null,
        apartmentNumber = null, isDoorToDoor = false, invisibleMileNavigationInstructions = null,
    )

    @Test
    fun volumeDiscountStateKeepsOneRowUntilCleared() {
        val dao = DaltaTraDaoImpl(db)
        // Both saves use the same id, so a single row holds the latest JSON.
        dao.save(DaltaTraStateRecord(DaltaTraStateRecord.SINGLE_ID, "{\"a\":1}"))
        dao.save(DaltaTraStateRecord(DaltaTraStateRecord.SINGLE_ID, "{\"a\":2}"))
        assertEquals("{\"a\":2}", dao.load(DaltaTraStateRecord.SINGLE_ID)?.daltaTraStateJson)
        // Loading any other id, here 1, returns null.
        assertNull(dao.load(1))
        dao.clear()
        assertNull(dao.load(DaltaTraStateRecord.SINGLE_ID))
    }
}
