/*
 * Caches active orders in memory page by page and republishes every fetched or updated order on
 * ordersObservable. updateOrder patches the cache locally: an undelivered order replaces its
 * cached copy or is prepended, and an order that is no longer undelivered is removed. load reuses
 * an in-flight request, calls update when isStale reports the refresh period has passed, and
 * otherwise returns the cached snapshot.
 */
package ru.mibetec.model.order.local

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import time.Clock
import org.joda.time.Period
import ru.mibetec.base.model.base.InMemoryNetworkResource
import ru.mibetec.base.model.base.InMemoryPagedNetworkResource
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.model.order.remote.api.OrdersApi
import ru.mibetec.model.order.toOrders

class ActiveOrdersNetworkResource(
    private val api: OrdersApi,
    refreshPeriodMillis: Int,
    clock: Clock,
) : InMemoryPagedNetworkResource<Order>(clock) {

    override val pageSize = 20

    protected val refreshPeriod: Period = Period.millis(refreshPeriodMillis)

    /**
     * A PublishSubject emits only to current subscribers, so a late subscriber misses orders that
     * were pushed earlier.
     */
    private val subject = PublishSubject.create<Order>()
    val ordersObservable: Observable<Order> = subject

    override fun fetchPage(page: Int): Single<List<Order>> {
        // Page 2 maps to offset 40 with count 20.
        return api.getActiveOrders(offset = page * pageSize, count = pageSize)
            .map {
                val orders = it.toOrders()
                // Each order of the page is emitted before the list goes on to the paging base
                // class.
                orders.forEach(subject::onNext)
                orders
            }
    }

    fun updateOrder(order: Order) {
        val cachedOrders = getCachedData() ?: emptyList()
        if (cachedOrders.any { it.id == order.id }) {
            val oldState = inMemoryState()
            val newCachedData = cachedOrders.mapNotNull {
                if (it.id == order.id) {
                    if (order.isUndelivered()) {
                        order
                    } else {
                        null
                    }
                } else {
                    it
                }
            }
            replaceState(oldState, newCachedData)
        } else if (order.isUndelivered()) {
            replaceState(inMemoryState(), listOf(order) + cachedOrders)
        }
        // Emitted even when the cache was left unchanged, for example for a delivered order that
        // was not cached.
        subject.onNext(order)
    }

    fun clear() {
        // Drops all pages and the state, leaving no cached data.
        replaceState(InMemoryNetworkResource.State(), null)
    }

    override fun load(): Single<NetworkResource.Snapshot<List<Order>>> {
        return when {
            currentRequest() != null -> currentRequest()!!
            isStale(refreshPeriod) -> update()

            else -> Single.just(NetworkResource.Snapshot(inMemoryState(), getCachedData()))
        }
    }
}
