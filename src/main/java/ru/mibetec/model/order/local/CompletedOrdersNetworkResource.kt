/*
 * Caches completed orders in memory page by page, optionally narrowed by a search filter sent as
 * searchQuery. Each fetched or updated order is republished on ordersObservable. updateOrder keeps
 * finished orders in the cache and drops any cached order that is no longer finished. Setting
 * isReset makes the next fetch restart from offset 0 and clear the old pages once the response
 * arrives, so the stale list stays visible until then. load reuses an in-flight request, updates
 * when the data is stale and otherwise returns the cached snapshot.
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

class CompletedOrdersNetworkResource(
    private val api: OrdersApi,
    refreshPeriodMillis: Int,
    clock: Clock,
) : InMemoryPagedNetworkResource<Order>(clock) {

    override val pageSize = 20

    protected val refreshPeriod: Period = Period.millis(refreshPeriodMillis)

    /**
     * Set only through setReset, and cleared again by the first page fetched after it is set.
     */
    var isReset = false
        private set
    /**
     * Used by every fetch until updateFilter changes it.
     */
    private var filter: String? = null

    private val subject = PublishSubject.create<Order>()
    val ordersObservable: Observable<Order> = subject

    override fun fetchPage(page: Int): Single<List<Order>> {
        return api.getCompletedOrders(
            offset = if (isReset) 0 else page * pageSize,
            count = pageSize,
            searchQuery = filter,
        ).map {
            if (isReset) {
                // Clearing here, after the response arrives, keeps the old cache until new data
                // replaces it.
                clear()
                setReset(false)
            }
            val orders = it.toOrders()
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
                    if (order.isFinished()) {
                        order
                    } else {
                        null
                    }
                } else {
                    it
                }
            }
            replaceState(oldState, newCachedData)
        } else if (order.isFinished()) {
            replaceState(inMemoryState(), listOf(order) + cachedOrders)
        }
        // Emitted whether or not the cache changed.
        subject.onNext(order)
    }

    fun clear() = replaceState(InMemoryNetworkResource.State(), null)

    /**
     * Reports whether the filter actually changed: "a" to "a" gives false, and null to "a" gives
     * true. It does not reset or clear the cache itself.
     */
    fun updateFilter(newFilter: String?): Boolean {
        val changed = (filter != newFilter)
        filter = newFilter
        return changed
    }

    fun setReset(reset: Boolean) {
        isReset = reset
    }

    override fun load(): Single<NetworkResource.Snapshot<List<Order>>> {
        return when {
            currentRequest() != null -> currentRequest()!!
            isStale(refreshPeriod) -> update()

            else -> Single.just(NetworkResource.Snapshot(inMemoryState(), getCachedData()))
        }
    }
}
