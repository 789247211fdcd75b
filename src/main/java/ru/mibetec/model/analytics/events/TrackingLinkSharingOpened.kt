/*
 * Records opening of tracking-link sharing in order details, with the order's id, status and
 * source plus a point id and index; Firebase is its only listed system.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

data class TrackingLinkSharingOpened(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_status") val orderStatus: String,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("point_id") val pointId: String,
    @AnalyticsParam("point_index") val pointIndex: Int,
) : Event(
    "orderDetails_trackingLink_sharing_opened",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
