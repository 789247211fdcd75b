/*
 * Declares the order data operations as RxJava streams: Maybe for lookups that may find nothing,
 * Single for one-shot requests and Observable for ongoing updates. Some lookups take a raw Long id
 * and others take Order.OrderId. Paged loads report an OrdersLoadResult and cancel checks report a
 * CancelOrderResult, and each result type has a Failure case that carries the throwable.
 */
package ru.mibetec.model.order

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.order.local.CancelReason
import ru.mibetec.model.order.local.CourierPoint
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderMessage

interface OrderRepository {

    fun clearCache()

    fun loadCourierDashboard(): Observable<List<Order>>

    fun getOrderAsync(id: Long): Maybe<Order>

    fun fetchOrderById(id: Long): Single<Order>

    fun getMoreActiveOrders(): Single<OrdersLoadResult>

    fun getOrderCancelReasons(id: Long): Single<List<CancelReason>>

    fun fetchOrderMessagesById(id: Long): Single<List<OrderMessage>>

    fun getCourierPreviousPoints(id: Long): Single<List<CourierPoint>>

    fun getOrder(id: Order.OrderId): Maybe<Order>

    fun cancelOrder(orderId: Order.OrderId, comment: String): Single<Order>

    fun subscribeOrder(id: Order.OrderId): Observable<Order>

    fun getMoreCompletedOrders(status: String?): Single<OrdersLoadResult>

    fun fetchOrder(id: Order.OrderId): Single<Order>

    /**
     * The comment defaults to null, so a cancel can be checked before any text is entered.
     */
    fun validateCancelOrder(
        orderId: Order.OrderId,
        comment: String? = null,
    ): Single<CancelOrderResult>

    fun loadOrderById(id: Long): Observable<Order>

    fun rateOrder(id: Order.OrderId): Single<Order>

    /**
     * The status and onlyReadFromCache flag pass through unchanged, and the result type is the
     * same as for paging further.
     */
    fun getCompletedOrdersFromBegining(status: String?, onlyReadFromCache: Boolean): Single<OrdersLoadResult>

    fun getActiveOrdersFromBegining(onlyReadFromCache: Boolean): Single<OrdersLoadResult>

    fun getCourierPreviousPoints(id: Order.OrderId): Single<List<CourierPoint>>

    fun getActiveOrdersCount(): Int?

    fun getCompletedOrdersCount(): Int?

    fun loadDraftOrder(): Observable<List<Order>>

    sealed class CancelOrderResult {
        class Success(
            val confirmed: Boolean?,
            val warnings: List<Warning>?,
        ) : CancelOrderResult() {
            /**
             * Takes the first non-null penalty rather than a sum: penalties null, 50 and 30 give
             * 50, and no warnings gives null.
             */
            val totalPenalty: Money? = warnings?.mapNotNull { it.penaltyAmount }?.firstOrNull()
            /**
             * Keeps only non-blank contents joined by single spaces, so "A", " " and "B" give "A
             * B". The result is null when warnings is null or every content is blank.
             */
            val warningsText: String? = warnings
                ?.mapNotNull { it.content?.takeIf { content -> content.isNotBlank() } }
                ?.takeIf { it.isNotEmpty() }
                ?.joinToString(" ")

            data class Warning(
                val code: String,
                val content: String?,
                val penaltyAmount: Money?,
            )
        }

        class Failure(val throwable: Throwable) : CancelOrderResult()
    }

    sealed class OrdersLoadResult {
        /**
         * Holds the orders of the page that was loaded.
         */
        class Success(val data: List<Order>) : OrdersLoadResult()
        class Failure(val throwable: Throwable) : OrdersLoadResult()
    }
}
