/*
 * Retrofit interface that fetches delivery intervals for a date string by GET, with an optional
 * form type query, emitting a single response as an RxJava Single.
 */
package com.zenberel.delivery.client.model.order.delivery_interval.remote

import intervals.DeliveryIntervalsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface DeliveryIntervalApi {
    @GET("delivery-intervals")
    fun queryIntervals(
        @Query("date") date: String,
        @Query("form_type") formType: String?,
    ): Single<DeliveryIntervalsResponse>
}
