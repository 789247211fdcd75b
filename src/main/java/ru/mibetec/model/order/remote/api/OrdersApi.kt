/*
 * Declares the Retrofit endpoints for orders, and each call returns an RxJava Single that emits
 * one parsed response or an error. Single-order lookups, courier points and cancel reasons are
 * keyed by order id. The active and completed lists are paged by offset and count. Cancellation
 * and its validation are separate POST calls, each with its own request body.
 */
package ru.mibetec.model.order.remote.api

import io.reactivex.Single
import requests.CancelOrderRequest
import requests.ValidateCancelRequest
import responses.CancelOrderResponse
import responses.CancelReasonsResponse
import responses.CourierPointsResponse
import responses.OrderMessagesResponse
import responses.OrdersResponse
import responses.ValidateOrderCancelResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Интерфейс для работы с серверным API ордеров
 */
interface OrdersApi {

    @GET("orders")
    fun getOrder(@Query("order_id") id: Long): Single<OrdersResponse>

    @GET("courier-previous-points")
    fun getCourierPreviousPoints(@Query("order_id") orderId: Long): Single<CourierPointsResponse>

    /**
     * The status filter is fixed in the path's query string, and Retrofit appends offset and count
     * after it, so both order lists use the same orders path as getOrder.
     */
    @GET("orders?status_category=undelivered")
    fun getActiveOrders(
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Single<OrdersResponse>

    /**
     * A null searchQuery leaves search_text out of the request, because Retrofit skips null query
     * values.
     */
    @GET("orders?status_category=finished")
    fun getCompletedOrders(
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("search_text") searchQuery: String?
    ): Single<OrdersResponse>

    @POST("cancel-order")
    fun cancelOrder(@Body request: CancelOrderRequest): Single<CancelOrderResponse>

    @POST("validate-cancel-order")
    fun validateOrderCancel(@Body request: ValidateCancelRequest): Single<ValidateOrderCancelResponse>

    @GET("cancel-reasons")
    fun getOrderCancelReasons(@Query("order_id") orderId: Long): Single<CancelReasonsResponse>

    /**
     * Messages are paged by page number and page size, unlike the offset and count paging of the
     * order lists.
     */
    @GET("messages-inbox")
    fun getOrderMessages(
        @Query("order_id") orderId: Long,
        @Query("page_size") pageSize: Int,
        @Query("page") page: Int
    ): Single<OrderMessagesResponse>
}
