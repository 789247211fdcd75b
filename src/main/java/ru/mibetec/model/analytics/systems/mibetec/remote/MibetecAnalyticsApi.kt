package ru.mibetec.model.analytics.systems.mibetec.remote

import io.reactivex.Single
import requests.AnalyticsEventRequest
import requests.FormOpeningRequest
import requests.PushDeliveryStatusRequest
import retrofit2.http.Body
import retrofit2.http.POST
import ru.mibetec.base.model.network.ApiResponse

/**
 * API внутренней аналитики
 */
interface MibetecAnalyticsApi {

    /**
     * Логаем событие
     */
    @POST("analytics")
    fun logEvent(@Body request: AnalyticsEventRequest): Single<ApiResponse>

    /**
     * Открыли форму
     */
    @POST("write-analytics")
    fun logFormOpening(@Body request: FormOpeningRequest): Single<ApiResponse>

    /**
     * Обновляем статус доставки пуша
     */
    @POST("update-push-delivery-status")
    fun updatePushDeliveryStatus(@Body request: PushDeliveryStatusRequest): Single<ApiResponse>
}
