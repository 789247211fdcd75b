package ru.mibetec.model.compose_order_info.remote

import app.order.composeinfo.OrderComposingInfoResponse
import io.reactivex.Single
import retrofit2.http.GET

interface ZenreRixInfoApi {

    /**
     * Takes no parameters and emits a single OrderComposingInfoResponse for the
     * order-composing-info endpoint.
     */
    @GET("order-composing-info")
    fun queryZenreRixInfo(): Single<OrderComposingInfoResponse>
}
