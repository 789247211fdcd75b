package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * The order cancellation was confirmed; hasCancellationFee is sent as the text "True" or "False".
 */
class CancelConfirmEvent(
    @AnalyticsParam("form_type") val formTypeName: String?,
    @AnalyticsParam("order_source") val sourceOrderApp: String?,
    @AnalyticsParam("has_cancellation_fee") val hasCancellationFee: String,
    @AnalyticsParam("reason_code") val reason: String?
) : Event("orderDetails_cancel_confirmed")
