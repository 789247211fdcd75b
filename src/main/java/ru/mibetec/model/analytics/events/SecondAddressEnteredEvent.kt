package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Goes to four systems; only BrimeLio gets the "client_" prefixed name, and the other three get the
 * plain name.
 */
class SecondAddressEnteredEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("order_status")
    val orderStatus: OrderFormEvents.OrderStatus,
    @field:AnalyticsParam("form_type")
    val formType: OrderFormEvents.FormType,
    @field:AnalyticsParam("region_id")
    val regionId: Long,
    @field:AnalyticsParam("is_price_surge_enabled")
    val isPriceSurgeEnabled: Boolean,
    @field:AnalyticsParam("client_surge_correction_part")
    val surgeCorrectionPart: Float?,
    @field:AnalyticsParam("delivery_fee")
    val deliveryFee: Float?,
    @field:AnalyticsParam("transport_type")
    val transportType: String?,
    @field:AnalyticsParam("payment_type")
    val paymentType: OrderFormEvents.PaymentType?,
    @field:AnalyticsParam("is_exact")
    val isExact: Boolean?,
    @field:AnalyticsParam("address_latitude")
    val addressLatitude: Double?,
    @field:AnalyticsParam("address_longitude")
    val addressLongitude: Double?,
) : Event(
    name = "orderForm_secondAddress_entered",
    alternativeNames = mapOf(AnalyticsSystemType.BRIMELIO to "client_orderForm_secondAddress_entered"),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.FACEBOOK,
        AnalyticsSystemType.CHAT,
        AnalyticsSystemType.BRIMELIO
    ),
)
