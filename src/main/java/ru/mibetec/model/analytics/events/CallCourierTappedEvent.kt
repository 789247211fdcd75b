/*
 * Courier-call tap event from active order details, listed for Firebase only; unlike the other
 * active-order events it also reports courier_id, which is non-null while order_source may be
 * null.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

data class CallCourierTappedEvent(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("courier_id") val courierId: String,
    @AnalyticsParam("form_type") val formType: FormType,
) : Event(
    "orderDetails_active_callCourier_tapped",
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
    ),
) {
    /**
     * Drops the Event suffix from the printed name, keeping all four fields.
     */
    override fun toString(): String =
        "CallCourierTapped(orderId=$orderId, orderSource=$orderSource, courierId=$courierId, formType=$formType)"
}
