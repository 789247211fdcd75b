/*
 * Reports a created order as the priced order_created event, sent to Firebase, Facebook, CHAT and
 * Adjust, with no alternative names and the REPEATABLE behavior that MonetaryEvent sets by
 * default. Order form choices, counts and transport details are annotated fields, while the price
 * travels separately as monetaryValue.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * formType is reported under the key tariff, and doorToDoor, transportType and transportSubtype
 * may be null, while monetaryValue has no annotation and is handed to MonetaryEvent as a plain
 * constructor argument.
 */
class OrderCreatedEvent2(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("order_id")
    val orderId: String,
    @field:AnalyticsParam("payment_type")
    val paymentType: OrderFormEvents.PaymentType,
    @field:AnalyticsParam("has_insurance")
    val hasInsurance: Boolean,
    @field:AnalyticsParam("loading_services")
    val loadingServices: Boolean,
    @field:AnalyticsParam("notifications_client")
    val notificationsClient: Boolean,
    @field:AnalyticsParam("notifications_recipient")
    val notificationsRecipient: Boolean,
    @field:AnalyticsParam("tariff")
    val formType: OrderFormEvents.FormType,
    @field:AnalyticsParam("has_buyout")
    val hasBuyout: Boolean,
    @field:AnalyticsParam("has_taking")
    val hasTaking: Boolean,
    @field:AnalyticsParam("addresses_count")
    val addressesCount: Int,
    @field:AnalyticsParam("has_route_optimization")
    val hasRouteOptimization: Boolean,
    @field:AnalyticsParam("door_to_door")
    val doorToDoor: Boolean?,
    @field:AnalyticsParam("transport_type")
    val transportType: String?,
    @field:AnalyticsParam("transport_subtype")
    val transportSubtype: String?,
    monetaryValue: MonetaryValue
) : MonetaryEvent(
    name = "order_created",
    monetaryValue = monetaryValue,
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.FACEBOOK,
        AnalyticsSystemType.CHAT,
        AnalyticsSystemType.ADJUST,
    ),
)
