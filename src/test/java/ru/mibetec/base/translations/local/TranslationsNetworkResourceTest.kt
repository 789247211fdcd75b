/*
 * Runs TranslationsNetworkResource against an in-memory database, a settable clock, and an API
 * that records each lastUpdateDateTime and always returns the same JSON. The tests check how
 * update merges current and old translations, where the query start time comes from, and that
 * saved state keeps loadCache from querying again for fifteen minutes.
 */
package ru.mibetec.base.translations.local

import app.database.room.AppDatabase
import app.database.room.NetworkResourceStateDao
import com.google.gson.Gson
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.translations.remote.TranslationsApi
import time.Clock
import translation.TranslationsResponse

class TranslationsNetworkResourceTest {

    /** The two tables the resource uses, kept in memory. */
    private class Database : AppDatabase {
        /**
         * Keyed by code in insertion order; inserting an existing code replaces its value but
         * keeps its position.
         */
        val translations = LinkedHashMap<String, Translation>()
        val states = HashMap<String, RoomNetworkResource.State>()

        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> getDao(daoClass: Class<T>): T = when (daoClass) {
            TranslationDao::class.java -> object : TranslationDao {
                override fun getAll() = translations.values.toList()
                override fun insertAll(translations: List<Translation>) =
                    translations.forEach { this@Database.translations[it.code] = it }
            }
            else -> object : NetworkResourceStateDao {
                override fun findState(ownerClassName: String, ownerId: String) = states["$ownerClassName/$ownerId"]
                override fun save(state: RoomNetworkResource.State) {
                    states["${state.ownerClassName}/${state.ownerId}"] = state
                }
            }
        } as T

        override fun runInTransaction(runnable: () -> Unit) = runnable()
        override fun clearAllTables() = Unit
    }

    private val preloadDate = DateTime(2024, 1, 1, 0, 0, DateTimeZone.UTC)
    /**
     * A var, so a test can move time forward; the clock reads it on every now() call.
     */
    private var now = DateTime(2024, 3, 1, 12, 0, DateTimeZone.UTC)
    private val clock = object : Clock {
        override fun now() = now
    }
    private val queries = mutableListOf<String>()
    private val api = object : TranslationsApi {
        override fun queryTranslations(lastUpdateDateTime: String): Single<TranslationsResponse> {
            queries += lastUpdateDateTime
            // The response pairs a current entry with a null value and an old entry whose code
            // also appears in the current list.
            return Single.just(
                Gson().fromJson(
                    """{"is_successful": true,
                        "translations": [{"code": "title", "value": "Novo"}, {"code": "broken", "value": null}],
                        "old_translations": [{"code": "title", "value": "Antigo"}, {"code": "button", "value": "OK"}]}""",
                    TranslationsResponse::class.java
                )
            )
        }
    }

    @Test
    fun updateKeepsCurrentOverOldTranslationsAndDropsIncompleteOnes() {
        val database = Database()

        val snapshot = TranslationsNetworkResource(preloadDate, api, database, clock).update().blockingGet()

        // title comes from the current list, broken is dropped for its null value, and button is
        // kept from the old list because no current entry has that code.
        assertEquals(listOf(Translation("title", "Novo"), Translation("button", "OK")), snapshot.data)
        // The first query asks from five minutes before the bundled strings' date.
        assertEquals(DateTime.parse(queries.single()).millis, preloadDate.minusMinutes(5).millis)
    }

    @Test
    fun savedUpdateStaysFreshForFifteenMinutesAcrossInstances() {
        val database = Database()
        TranslationsNetworkResource(preloadDate, api, database, clock).update().blockingGet()

        // At exactly fifteen minutes the saved state still counts as fresh, so no query is made;
        // one second later loadCache queries again.
        now = now.plusMinutes(15)
        TranslationsNetworkResource(preloadDate, api, database, clock).loadCache().blockingGet()
        assertEquals(1, queries.size)

        now = now.plusSeconds(1)
        TranslationsNetworkResource(preloadDate, api, database, clock).loadCache().blockingGet()
        assertEquals(2, queries.size)
        // Later queries start five minutes before the last successful update.
        assertEquals(DateTime.parse(queries[1]).millis, now.minusMinutes(15).minusSeconds(1).minusMinutes(5).millis)
    }
}
