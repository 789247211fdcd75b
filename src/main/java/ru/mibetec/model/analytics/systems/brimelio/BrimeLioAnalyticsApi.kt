package ru.mibetec.model.analytics.systems.brimelio

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

internal interface BrimeLioAnalyticsApi {
    /**
     * Reports the BrimeLio anonymous id so the server can link it to this client.
     */
    @POST("set-analytics-id")
    fun setAnalyticsId(@Body body: AnalyticsIdBody): Completable
}
