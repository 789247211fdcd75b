/*
 * Records a tap on the active order's tracking map in order details; Firebase is its only listed
 * system and order_source may be null.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

data class TrackingMapTapped(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_source") val orderSource: String?,
) : Event(
    "orderDetails_active_trackingMap_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
