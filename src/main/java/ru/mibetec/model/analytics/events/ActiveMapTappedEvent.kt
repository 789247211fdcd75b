/*
 * Order-details map-tap event listed for Firebase only, whose three annotated properties supply
 * the order_id, order_source and form_type parameters.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

data class ActiveMapTappedEvent(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("form_type") val formType: FormType,
) : Event(
    "orderDetails_active_map_tapped",
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
    ),
) {
    /**
     * Prints the name without the Event suffix; a missing orderSource appears as null.
     */
    override fun toString(): String =
        "ActiveMapTapped(orderId=$orderId, orderSource=$orderSource, formType=$formType)"
}
