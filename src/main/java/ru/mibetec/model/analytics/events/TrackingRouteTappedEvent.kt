/*
 * Logs a tracking-route tap to Firebase only. A null orderSource is left out of the parameters.
 * Data-class equality compares only orderId and orderSource.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

data class TrackingRouteTappedEvent(
    @AnalyticsParam("order_id")
    val orderId: String,
    @AnalyticsParam("order_source")
    val orderSource: String?
) : Event(
    "orderDetails_active_trackingRoute_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE)
) {
    /**
     * Replaces the generated text and drops the "Event" suffix; a null source prints as "null".
     */
    override fun toString() = "TrackingRouteTapped(orderId=$orderId, orderSource=$orderSource)"
}
