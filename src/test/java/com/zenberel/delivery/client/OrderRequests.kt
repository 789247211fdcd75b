package com.zenberel.delivery.client

import app.order.OrderDto
import compose.order.request.ComposeAddressDto
import compose.order.request.ZenreRixRequest
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.compose_order.remote.ZenreRixApi

/** An order as the order form sends it: documents of [weight] kg by the standard form, paid in cash, through [addresses]. */
fun orderRequest(vararg addresses: String, weight: Int = 2) = ZenreRixRequest(null, null, null, null, null, "standard", null, null,
    null, null, null, "Documents", "cash", null, null, addresses.map {
        ComposeAddressDto(null, it, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null)
    }, null, null, null, null, null, weight, 8L, null, null, null, null)

/** Places an order through [addresses] with the app's ZenreRixApi over this factory; the order as created. */
fun ApiFactory.placeOrder(vararg addresses: String): OrderDto =
    createApi(ZenreRixApi::class.java).createOrder(orderRequest(*addresses)).blockingGet().order!!

/** The running app's own API client (App's field, injected from its component). */
val appApi: ApiFactory get() = (RuntimeEnvironment.getApplication() as App).apiClient
