/*
 * Implements OrderRepository on top of OrdersApi and two paged network resources, one for active
 * orders and one for completed orders, each built with the refresh interval from app config and
 * the injected clock. List loads wrap their results in OrdersLoadResult or CancelOrderResult, so a
 * failed request arrives as a Failure value instead of an error on the stream. Fetching a single
 * order writes it into both resources, which keeps their cached lists and the merged order stream
 * up to date. Lookups by id search the cached lists of both resources before making a network
 * request. Constructing a provider stores it in the companion, and requireInstance reads it back
 * from there.
 */
package ru.mibetec.model.order

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import time.Clock
import org.joda.time.DateTime
import org.joda.time.Seconds
import requests.CancelOrderRequest
import requests.ValidateCancelRequest
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.OrderRepository.CancelOrderResult
import ru.mibetec.model.order.OrderRepository.OrdersLoadResult
import ru.mibetec.model.order.error.OrderCancelFailedException
import ru.mibetec.model.order.local.ActiveOrdersNetworkResource
import ru.mibetec.model.order.local.CancelReason
import ru.mibetec.model.order.local.CompletedOrdersNetworkResource
import ru.mibetec.model.order.local.CourierPoint
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderMessage
import ru.mibetec.model.order.remote.api.OrdersApi

class OrderProvider(
    private val api: OrdersApi,
    private val appConfigProvider: AppConfigRepository,
    private val clock: Clock
) : OrderRepository {
    companion object {
        /**
         * Set by init whenever a provider is constructed, and a later construction replaces it;
         * requireInstance throws IllegalStateException while it is still null.
         */
        private var instance: OrderRepository? = null

        @JvmStatic
        fun requireInstance(): OrderRepository {
            return instance ?: throw IllegalStateException("Inject ${Companion::class.java.simpleName} at Application.onCreate()")
        }
    }

    /**
     * Kotlin runs initialisers in declaration order, so the instance is stored before the
     * resources below are created.
     */
    init {
        instance = this
    }

    /**
     * The interval is read from serverLocal only once, at construction, and converted to Int.
     */
    private val activeOrdersResource = ActiveOrdersNetworkResource(
        api,
        appConfigProvider.serverLocal.clientOrdersManualRefreshIntervalMilliseconds.toInt(),
        clock
    )
    /**
     * Drops cache states that are still updating, so subscribers only see settled lists; null data
     * becomes an empty list.
     */
    private val activeListUpdateObservable: Observable<List<Order>> =
        activeOrdersResource.saveToCache().filter { !it.state.isUpdating }.map { it.data ?: listOf() }

    private val completedOrdersResource = CompletedOrdersNetworkResource(
        api,
        appConfigProvider.serverLocal.clientOrdersManualRefreshIntervalMilliseconds.toInt(),
        clock
    )
    private val completedListUpdateObservable: Observable<List<Order>> =
        completedOrdersResource.saveToCache().filter { !it.state.isUpdating }.map { it.data ?: listOf() }

    /**
     * Emits single orders from both resources; run only brings the completed resource's
     * ordersObservable into scope.
     */
    val mergedOrdersObservable: Observable<Order> =
        completedOrdersResource.run {
            activeOrdersResource.ordersObservable.mergeWith(ordersObservable)
        }

    override fun clearCache() {
        activeOrdersResource.clear()
        completedOrdersResource.clear()
    }

    /**
     * The cast widens Success to the sealed type, which lets onErrorReturn return a Failure from
     * the same Single.
     */
    override fun getMoreActiveOrders(): Single<OrdersLoadResult> {
        return activeOrdersResource.loadMore().map {
            (OrdersLoadResult.Success(it.data ?: listOf())) as OrdersLoadResult
        }.onErrorReturn {
            OrdersLoadResult.Failure(throwable = it)
        }
    }

    override fun getOrderCancelReasons(id: Long): Single<List<CancelReason>> {
        return api.getOrderCancelReasons(id).map { result ->
            return@map result.reasons.map {
                CancelReason(it.id, it.title)
            }
        }
    }

    override fun cancelOrder(orderId: Order.OrderId, comment: String): Single<Order> {
        // A successful cancel response carries no order, so the order is re-fetched through
        // fetchOrder, which also refreshes both caches.
        return api.cancelOrder(CancelOrderRequest(orderId.value, comment)).flatMap {
            if (it.isSuccessful) fetchOrder(orderId) else Single.error(OrderCancelFailedException())
        }
    }

    override fun subscribeOrder(id: Order.OrderId): Observable<Order> {
        // Passes on every update of this id from either resource and ignores all other orders.
        return mergedOrdersObservable.filter { it.id == id }
    }

    override fun getMoreCompletedOrders(status: String?): Single<OrdersLoadResult> {
        // If updateFilter(status) returns true, update() is used instead of loadMore(), so the
        // next page is not appended to a list loaded under another status.
        val single = if (completedOrdersResource.updateFilter(status)) completedOrdersResource.update()
        else completedOrdersResource.loadMore()
        return single.map {
            (OrdersLoadResult.Success(it.data ?: listOf())) as OrdersLoadResult
        }.onErrorReturn {
            OrdersLoadResult.Failure(it)
        }
    }

    override fun fetchOrder(id: Order.OrderId): Single<Order> {
        return api.getOrder(id.value).map {
            // If the response holds no orders, first() throws and the Single fails; otherwise the
            // first order replaces its copy in both resources.
            it.toOrders().first().also {
                activeOrdersResource.updateOrder(it)
                completedOrdersResource.updateOrder(it)
            }
        }
    }

    override fun getCompletedOrdersFromBegining(status: String?, onlyReadFromCache: Boolean): Single<OrdersLoadResult> {
        // Because of short-circuiting, updateFilter is always called first, so the status is
        // stored even when onlyReadFromCache alone would select update().
        val single = if (completedOrdersResource.updateFilter(status) || onlyReadFromCache) completedOrdersResource.update()
        else completedOrdersResource.load()
        return single.map {
            (OrdersLoadResult.Success(it.data ?: listOf())) as OrdersLoadResult
        }.onErrorReturn {
            OrdersLoadResult.Failure(it)
        }
    }

    /**
     * Returns the settled list stream of the completed resource.
     */
    override fun loadDraftOrder(): Observable<List<Order>> {
        return completedListUpdateObservable
    }

    override fun loadOrderById(id: Long): Observable<Order> {
        return subscribeOrder(Order.OrderId(id))
    }

    override fun getActiveOrdersFromBegining(onlyReadFromCache: Boolean): Single<OrdersLoadResult> {
        val single = if (onlyReadFromCache) activeOrdersResource.update()
        else activeOrdersResource.load()
        return single.map {
            (OrdersLoadResult.Success(it.data ?: listOf())) as OrdersLoadResult
        }.onErrorReturn {
            OrdersLoadResult.Failure(it)
        }
    }

    override fun validateCancelOrder(id: Order.OrderId, comment: String?): Single<CancelOrderResult> {
        // The explicit type argument lets onErrorReturn emit Failure; a null warnings list stays
        // null, and a warning without a price gets a null penalty.
        return api.validateOrderCancel(ValidateCancelRequest(id.value, comment)).map<CancelOrderResult> {response ->
            CancelOrderResult.Success(
                confirmed = response.isCancellationAllowed,
                warnings = response.warnings?.map {warning ->
                    CancelOrderResult.Success.Warning(
                        code = warning.type,
                        content = warning.text,
                        penaltyAmount = warning.price?.let { Money(it) }
                    )
                }
            )
        }.onErrorReturn {
            CancelOrderResult.Failure(throwable = it)
        }
    }

    override fun getOrderAsync(id: Long): Maybe<Order> {
        return getOrder(Order.OrderId(id))
    }

    override fun fetchOrderById(id: Long): Single<Order> {
        return fetchOrder(Order.OrderId(id))
    }

    override fun getCourierPreviousPoints(id: Order.OrderId): Single<List<CourierPoint>> {
        return api.getCourierPreviousPoints(id.value).map {result ->
            result.points.map {
                CourierPoint(it)
            }
        }
    }

    override fun fetchOrderMessagesById(id: Long): Single<List<OrderMessage>> {
        return fetchOrderMessages(Order.OrderId(id))
    }

    override fun rateOrder(id: Order.OrderId): Single<Order> {
        // Active orders come first, so if both caches hold the id, the active copy wins; the
        // network is only asked when neither cache holds it.
        val cachedOrder = ((activeOrdersResource.getCachedData() ?: listOf()) + (completedOrdersResource.getCachedData() ?: listOf())).firstOrNull {
            it.id == id
        }
        return if (cachedOrder != null) Single.just(cachedOrder)
        else fetchOrder(id)
    }

    override fun loadCourierDashboard(): Observable<List<Order>> {
        return activeListUpdateObservable
    }

    // Seconds from now until the active orders resource's next update time, or null if none is set
    override fun getActiveOrdersCount(): Int? {
        // A next update time that has already passed gives a negative count; for example, a time
        // 30 s ahead gives 30 and one 5 s behind gives -5.
        return activeOrdersResource.inMemoryState().nextUpdateTime?.let {
                Seconds.secondsBetween(DateTime.now(), it).seconds
        }
    }

    // Seconds from now until the completed orders resource's next update time, or null if none is set
    override fun getCompletedOrdersCount(): Int? {
        return completedOrdersResource.inMemoryState().nextUpdateTime?.let {
            Seconds.secondsBetween(DateTime.now(), it).seconds
        }
    }

    override fun getCourierPreviousPoints(id: Long): Single<List<CourierPoint>> {
        return getCourierPreviousPoints(Order.OrderId(id))
    }

    /**
     * Filled by fetchOrderMessages; each fetch replaces the stored list for that order id.
     */
    private val messagesCache = HashMap<Order.OrderId, List<OrderMessage>>()

    override fun getOrder(id: Order.OrderId): Maybe<Order> {
        // Uses the same lookup order as rateOrder but never makes a network request; it completes
        // empty when neither cache holds the id.
        return (activeOrdersResource.getCachedData() ?: listOf()).plus(completedOrdersResource.getCachedData() ?: listOf()).firstOrNull {
            it.id == id
        }?.let { Maybe.just(it) }
            ?: Maybe.empty()
    }

    fun fetchOrderMessages(orderId: Order.OrderId): Single<List<OrderMessage>> {
        // Each call maps the response messages to OrderMessage and stores them under orderId
        // before emitting them.
        return api.getOrderMessages(orderId.value, 200, 0).map {
            it.messages.map { OrderMessage(it) }.also {
                messagesCache.put(orderId, it)
            }
        }
    }
}
