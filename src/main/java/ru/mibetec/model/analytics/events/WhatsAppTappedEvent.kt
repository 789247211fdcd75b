/*
 * Firebase-only event for tapping WhatsApp on active order details, carrying order and courier
 * ids, an optional order source and the form type.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

data class WhatsAppTappedEvent(
    @field:AnalyticsParam("order_id")
    val orderId: String,

    @field:AnalyticsParam("order_source")
    val orderSource: String?,

    @field:AnalyticsParam("courier_id")
    val courierId: String,

    @field:AnalyticsParam("form_type")
    val formType: OrderFormEvents.FormType,
) : Event(
    name = "orderDetails_active_whatsApp_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE),
) {
    /**
     * Replaces the generated data-class toString so the output is labelled WhatsAppTapped without
     * the Event suffix; it lists all four constructor properties.
     */
    override fun toString(): String =
        "WhatsAppTapped(orderId=$orderId, orderSource=$orderSource, courierId=$courierId, formType=$formType)"
}
