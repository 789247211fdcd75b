package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.OrderStatus
import ru.mibetec.model.analytics.events.OrderFormEvents.PaymentType
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * BRIMELIO receives this event under a different label via the map, while the other targets use the
 * default label. The nullable params cover details that may still be unknown when the first
 * address is entered.
 */
class FirstAddressEnteredEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("order_status") val orderStatus: OrderStatus,
    @AnalyticsParam("form_type") val formType: FormType,
    @AnalyticsParam("region_id") val regionId: Long,
    @AnalyticsParam("is_price_surge_enabled") val isPriceSurgeEnabled: Boolean,
    @AnalyticsParam("client_surge_correction_part") val clientSurgeCorrectionPart: Float?,
    @AnalyticsParam("delivery_fee") val deliveryFee: Float?,
    @AnalyticsParam("transport_type") val transportType: String?,
    @AnalyticsParam("payment_type") val paymentType: PaymentType?,
    @AnalyticsParam("is_exact") val isExact: Boolean?,
    @AnalyticsParam("address_latitude") val addressLatitude: Double?,
    @AnalyticsParam("address_longitude") val addressLongitude: Double?
) : Event(
    "orderForm_firstAddress_entered",
    mapOf(AnalyticsSystemType.BRIMELIO to "client_orderForm_firstAddress_entered"),
    listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.FACEBOOK,
        AnalyticsSystemType.CHAT,
        AnalyticsSystemType.BRIMELIO,
    )
)
