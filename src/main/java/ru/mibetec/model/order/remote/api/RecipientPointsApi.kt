/*
 * Declares the Retrofit endpoints for recipient points: both hit the same path, one filtered by
 * point_id and one paged by offset and count, each returning a Single.
 */
package ru.mibetec.model.order.remote.api

import io.reactivex.Single
import responses.RecipientPointsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Интерфейс для работы с серверным API точек получателей
 */
interface RecipientPointsApi {

    @GET("recipient-points")
    fun getRecipientPoint(@Query("point_id") id: Long): Single<RecipientPointsResponse>

    @GET("recipient-points")
    fun getRecipientPoints(
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Single<RecipientPointsResponse>
}
