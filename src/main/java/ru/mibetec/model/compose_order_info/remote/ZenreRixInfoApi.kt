package ru.mibetec.model.compose_order_info.remote

import http.Endpoint
import io.reactivex.Single
import orderinfo.ComposeOrderInfo

interface ZenreRixInfoApi {

    /**
     * Takes no parameters and emits a single ComposeOrderInfo for the order-composing-info
     * endpoint.
     */
    @Endpoint("order-composing-info")
    fun queryZenreRixInfo(): Single<ComposeOrderInfo>
}
