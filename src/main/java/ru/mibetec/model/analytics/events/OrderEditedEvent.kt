package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.OrderStatus
import ru.mibetec.model.analytics.events.OrderFormEvents.PaymentType

/**
 * An order was loaded into the order form to be edited or repeated; the order status is
 * NOT_CREATED outside the EDIT context.
 */
class OrderEditedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("order_status") val orderStatus: OrderStatus,
    @AnalyticsParam("form_type") val formType: FormType,
    @AnalyticsParam("region_id") val regionId: Long,
    @AnalyticsParam("is_exact") val isExact: Boolean,
    @AnalyticsParam("address_latitude") val addressLatitude: Float?,
    @AnalyticsParam("address_longitude") val addressLongitude: Float?,
    @AnalyticsParam("transport_type") val transportType: String?,
    @AnalyticsParam("payment_type") val paymentType: PaymentType?
) : Event("orderForm_order_edited")
