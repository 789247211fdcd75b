/*
 * Serves same-day delivery intervals from a remote API through an in-memory cache keyed by date
 * and order form type. Every request goes through fetchIntervals, which shares one in-flight
 * request per key, reuses finished lists while fresh and drops the key on failure; the public
 * methods turn those lists into SameDayDeliveryInterval values.
 */
package com.zenberel.delivery.client.model.order.delivery_interval

import com.zenberel.delivery.client.model.order.delivery_interval.remote.DeliveryIntervalApi
import datetime.DateTimeConverter
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Minutes
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.compose_order.local.DeliveryInterval
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import time.Clock
import timezone.TimeZoneProvider

/**
 * Provides delivery intervals, cached per date and order form type
 */
class DeliveryIntervalProvider(apiBuilder: ApiFactory,
                               private val clock: Clock,
                               private val timeZoneProvider: TimeZoneProvider) :
    com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalApi {

    private val api = apiBuilder.createApi(DeliveryIntervalApi::class.java)
    /**
     * Each entry is either a pending request with runningOperation set, or a finished list with
     * its calculationTime, never both.
     */
    private val cache = HashMap<Pair<LocalDate, OrderFormType>, CacheEntry>()

    override fun getAllDeliveryIntervals(): Single<SameDayDeliveryInterval> {
        // Yields the first interval of the earliest day that has any; a null start or end makes
        // the !! throw inside map, which fails the Single.
        return fetchFirstAvailableIntervals(OrderFormType.SAME_DAY)
            .map { SameDayDeliveryInterval(it.start!!, it.end!!) }
    }

    override fun getDeliveryIntervalsForDate(date: LocalDate): Single<List<SameDayDeliveryInterval>> {
        return fetchIntervals(date, OrderFormType.SAME_DAY)
            .map { it.map { interval -> SameDayDeliveryInterval(interval.start!!, interval.end!!) } }
    }

    private fun isRecentlyCalculated(cacheEntry: CacheEntry): Boolean {
        val calculationTime = cacheEntry.calculationTime ?: return false
        val intervals = cacheEntry.intervals ?: return false
        
        // Cache expires after 3 minutes
        val cacheDuration = Minutes.minutesBetween(calculationTime, clock.now())
        // minutesBetween counts whole minutes, so an entry 2m59s old gives 2 and is reused, while
        // one 3m00s old gives 3 and is fetched again.
        return cacheDuration.isLessThan(Minutes.THREE)
    }

    @Synchronized
    private fun fetchIntervals(date: LocalDate, orderType: OrderFormType): Single<List<DeliveryInterval>> {
        val key = date to orderType
        val cacheEntry = cache[key]
        if (cacheEntry != null) {
            // A request still in progress is returned as is, so concurrent callers for one key
            // share a single network call.
            if (cacheEntry.runningOperation != null) {
                return cacheEntry.runningOperation
            }
            if (cacheEntry.intervals != null && isRecentlyCalculated(cacheEntry)) {
                return Single.just(cacheEntry.intervals)
            }
        }
        // The cache() step makes this request run once on first subscription and replay its result
        // or error to every subscriber; a null intervals list becomes empty.
        val newOperation = api.queryIntervals(DateTimeConverter.formatDate(date), orderType.label)
            .map { response ->
                response.intervals?.map {
                    DeliveryInterval(
                        DateTime(it.start!!, timeZoneProvider.timeZone).toLocalDateTime(),
                        DateTime(it.end!!, timeZoneProvider.timeZone).toLocalDateTime()
                    )
                } ?: emptyList()
            }
            .doOnSuccess { result ->
                this.cache[key] = CacheEntry(calculationTime = clock.now(), intervals = result)
            }
            .doOnError {
                // Removing the key lets the next call start a new request instead of replaying the
                // failure.
                this.cache.remove(key)
            }
            .cache()
        this.cache[key] = CacheEntry(runningOperation = newOperation)
        return newOperation
    }

    private fun fetchFirstAvailableIntervals(orderType: OrderFormType): Single<DeliveryInterval> {
        val observables = mutableListOf<Single<List<DeliveryInterval>>>()
        // Offsets 0..5 cover today plus five days; each call stores a pending entry now, though
        // nothing is sent until concat subscribes.
        for (offset in 0..5) {
            val date = clock.today().plusDays(offset)
            val observable = fetchIntervals(date, orderType)
            observables.add(observable)
        }
        // concat subscribes one day at a time and firstOrError stops at the first non-empty list,
        // so later days are requested only after earlier ones came back empty; six empty days end
        // in NoSuchElementException.
        return Single.concat(observables)
            .filter { it.isNotEmpty() }
            .firstOrError()
            .map { it.first() }
    }

    private data class CacheEntry(
        val runningOperation: Single<List<DeliveryInterval>>? = null,
        val calculationTime: DateTime? = null,
        val intervals: List<DeliveryInterval>? = null
    )
}
