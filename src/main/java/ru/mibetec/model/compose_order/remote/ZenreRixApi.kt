/*
 * Declares Retrofit POST calls for composing an order, each sending its request as the body. Three
 * request types, ZenreRixRequest, ComposeHyperlocalOrderRequest and ComposeSameDayOrderRequest,
 * share the calculate-order, create-order and edit-order paths and all answer with
 * ZenreRixResponse, while optimize-route stands apart. Each method returns a Single, so the
 * request is only made on subscription.
 */
package ru.mibetec.model.compose_order.remote

import compose.order.request.ComposeHyperlocalOrderRequest
import compose.order.request.ZenreRixRequest
import compose.order.request.ZenreRixResponse
import compose.order.request.ComposeSameDayOrderRequest
import compose.order.request.OptimizeRouteRequest
import api.OptimizeRouteResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Запросы на создание нового заказа.
 */
interface ZenreRixApi {

    @POST("calculate-order")
    fun calculateOrder(@Body request: ZenreRixRequest): Single<ZenreRixResponse>

    @POST("create-order")
    fun createOrder(@Body request: ZenreRixRequest): Single<ZenreRixResponse>

    @POST("edit-order")
    fun editOder(@Body request: ZenreRixRequest): Single<ZenreRixResponse>


    /**
     * createOrder and editOder are overloaded by body type, so the argument's static type picks
     * the variant; calculation uses a separately named method per type.
     */
    @POST("calculate-order")
    fun calculateHyperlocalOrder(@Body request: ComposeHyperlocalOrderRequest): Single<ZenreRixResponse>

    @POST("create-order")
    fun createOrder(@Body request: ComposeHyperlocalOrderRequest): Single<ZenreRixResponse>

    @POST("edit-order")
    fun editOder(@Body request: ComposeHyperlocalOrderRequest): Single<ZenreRixResponse>

    @POST("optimize-route")
    fun optimizeRoute(@Body request: OptimizeRouteRequest): Single<OptimizeRouteResponse>

    @POST("calculate-order")
    fun calculateSameDayOrder(@Body request: ComposeSameDayOrderRequest): Single<ZenreRixResponse>

    @POST("create-order")
    fun createOrder(@Body request: ComposeSameDayOrderRequest): Single<ZenreRixResponse>

    @POST("edit-order")
    fun editOder(@Body request: ComposeSameDayOrderRequest): Single<ZenreRixResponse>
}
