/*
 * Tests DeliveryIntervalProvider with a fake remote API, a clock the test can move and a fixed
 * UTC+3 zone. The ApiFactory returns the same remote object for any API class. That object records
 * each request as "date/formType" in queries and answers from the answers map. The first test
 * shows the provider asks day by day until one day has an interval, then converts its UTC times
 * into the local zone. The second shows that a successful result for a date is reused while less
 * than three minutes pass on the clock, and that an error is not kept.
 */
package com.zenberel.delivery.client.model.order.delivery_interval

import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.model.order.delivery_interval.remote.DeliveryIntervalApi as RemoteApi
import intervals.DeliveryIntervalsResponse
import io.reactivex.Single
import java.io.IOException
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.ApiType
import time.Clock
import timezone.TimeZoneProvider

class DeliveryIntervalProviderTest {

    /**
     * A var, so a test can advance the time the provider reads through its Clock.
     */
    private var now = DateTime(2024, 5, 10, 9, 0, DateTimeZone.UTC)
    private val queries = mutableListOf<String>()
    /** Server answers by date; a missing date fails the request. */
    private val answers = HashMap<String, List<DeliveryIntervalsResponse.Interval>>()

    private val remote = object : RemoteApi {
        override fun queryIntervals(date: String, formType: String?) = Single.defer {
            // Like a Retrofit call, the request goes out on subscription.
            queries += "$date/$formType"
            // A date missing from answers fails with IOException; the second test relies on this
            // to begin with a failure.
            val intervals = answers[date] ?: return@defer Single.error<DeliveryIntervalsResponse>(IOException("offline"))
            Single.just(DeliveryIntervalsResponse(intervals))
        }
    }
    private val provider = DeliveryIntervalProvider(
        object : ApiFactory {
            // Every requested API class gets remote, through an unchecked cast.
            @Suppress("UNCHECKED_CAST")
            override fun <T> createApi(api: Class<T>, apiType: ApiType, gsonBuilder: GsonBuilder, withInterceptors: Boolean, tag: String) = remote as T
        },
        object : Clock { override fun now() = now },
        object : TimeZoneProvider { override fun getTimeZone() = DateTimeZone.forOffsetHours(3) }
    )

    @Test
    fun firstAvailableIntervalComesFromTheFirstDayThatHasOneInTheLocalZone() {
        answers["2024-05-10"] = emptyList()
        answers["2024-05-11"] = listOf(DeliveryIntervalsResponse.Interval("2024-05-11T07:00:00Z", "2024-05-11T09:00:00Z"))

        val interval = provider.getAllDeliveryIntervals().blockingGet()

        // 07:00 UTC shifted to UTC+3 gives 10:00 local time, and 09:00 UTC gives 12:00.
        assertEquals(LocalDateTime(2024, 5, 11, 10, 0), interval.start)
        assertEquals(LocalDateTime(2024, 5, 11, 12, 0), interval.end)
        // The first day has no intervals, so the provider goes on to the next day; both requests
        // carry the form type "sameday".
        assertEquals(listOf("2024-05-10/sameday", "2024-05-11/sameday"), queries)
    }

    @Test
    fun resultsAreReusedForThreeMinutesAndFailuresAreNotKept() {
        val day = LocalDate(2024, 5, 10)
        // No answer exists for the day yet, so this first request fails.
        provider.getDeliveryIntervalsForDate(day).test().assertError(IOException::class.java)

        answers["2024-05-10"] = emptyList()
        provider.getDeliveryIntervalsForDate(day).test().assertValue(emptyList())
        now = now.plusMinutes(2)
        provider.getDeliveryIntervalsForDate(day).test().assertValue(emptyList())
        // Two queries in all: the failed one and the first success; the call made two minutes
        // later was served from the kept result.
        assertEquals(2, queries.size)

        // Three minutes after the success the kept result no longer counts, so a new query goes
        // out: kept at 09:00, reused at 09:02, fetched again at 09:03.
        now = now.plusMinutes(1)
        provider.getDeliveryIntervalsForDate(day).blockingGet()
        assertEquals(3, queries.size)
    }
}
