package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.MonetaryEvent.MonetaryValue
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.PaymentType

/**
 * The order form was submitted and the order created, with the same parameters and money value as
 * the order_created event.
 */
class OrderSubmittedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("payment_type") val paymentType: PaymentType,
    @AnalyticsParam("has_insurance") val hasInsurance: Boolean,
    @AnalyticsParam("loading_services") val loadingServices: Boolean,
    @AnalyticsParam("notifications_client") val notificationsClient: Boolean,
    @AnalyticsParam("notifications_recipient") val notificationsRecipient: Boolean,
    @AnalyticsParam("tariff") val formType: FormType,
    @AnalyticsParam("has_buyout") val hasBuyout: Boolean,
    @AnalyticsParam("has_taking") val hasTaking: Boolean,
    @AnalyticsParam("addresses_count") val addressesCount: Int,
    @AnalyticsParam("has_route_optimization") val hasRouteOptimization: Boolean,
    @AnalyticsParam("door_to_door") val doorToDoor: Boolean?,
    @AnalyticsParam("transport_type") val transportType: String?,
    @AnalyticsParam("transport_subtype") val transportSubType: String?,
    monetaryValue: MonetaryValue
) : MonetaryEvent(
    name = "orderForm_order_submitted",
    monetaryValue = monetaryValue
)
