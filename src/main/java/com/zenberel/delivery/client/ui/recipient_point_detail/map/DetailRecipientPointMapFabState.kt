package com.zenberel.delivery.client.ui.recipient_point_detail.map

/**
 * Which target the map button currently centres on: the courier or the whole route.
 */
enum class DetailRecipientPointMapFabState {
    //фокус на курьере
    COURIER,

    //фокус на маршруте
    ROUTE
}
