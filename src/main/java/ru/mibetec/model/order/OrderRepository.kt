package ru.mibetec.model.order

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.order.local.Order

interface OrderRepository {

    fun clearCache()

    fun loadCourierDashboard(): Single<*>

    fun getOrderAsync(orderId: Long): Single<*>

    fun cancelOrderById(orderId: Long, comment: String?): Single<*>

    fun loadOrderRoute(orderId: Long): Observable<*>

    fun loadOrdersByStatus(status: String): Single<*>

    fun completeOrderById(orderId: Long): Single<*>

    fun getCourierPreviousPoints(courierId: Long): Single<*>

    fun getOrder(orderId: Order.OrderId): Maybe<*>

    fun updateOrdersFilter(filter: String, restartPage: Boolean): Single<*>

    fun loadActiveOrders(): Observable<*>

    fun loadBundleOrders(orderId: Long): Observable<*>

    fun setPickupOnly(pickupOnly: Boolean): Single<*>

    /**
     * Returns a result object instead of erroring, so a failed check arrives as Failure in
     * onSuccess.
     */
    fun validateCancelOrder(
        orderId: Order.OrderId,
        comment: String? = null,
    ): Single<CancelOrderResult>

    fun loadOrderById(orderId: Long): Maybe<*>

    fun rateOrder(orderId: Long): Single<*>

    fun loadOrderUpdate(orderId: Long): Single<*>

    fun canSkipToInTheAreaPoint(orderId: Long): Single<*>

    fun listenOrdersStatusChanges(): Observable<*>

    fun getActiveOrdersCount(): Int?

    fun getCompletedOrdersCount(): Int?

    fun loadDraftOrder(orderId: Long): Single<*>

    sealed class CancelOrderResult {
        class Success(
            val confirmed: Boolean?,
            val warnings: List<Warning>?,
        ) : CancelOrderResult() {
            /**
             * Only the first warning that carries a penalty amount is used; later amounts are
             * ignored, so this is not a sum. Null when no warning has an amount.
             */
            val totalPenalty: Money? = warnings?.mapNotNull { it.penaltyAmount }?.firstOrNull()
            /**
             * Blank or missing contents are dropped and the rest joined with single spaces; null
             * rather than an empty string when nothing remains, e.g. ["Late", " ", null] gives
             * "Late".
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

    /**
     * Wraps both outcomes so a load error can be passed on as a value without ending the stream.
     */
    sealed class OrdersLoadResult {
        class Success(val data: List<Order>) : OrdersLoadResult()
        class Failure(val throwable: Throwable) : OrdersLoadResult()
    }
}
