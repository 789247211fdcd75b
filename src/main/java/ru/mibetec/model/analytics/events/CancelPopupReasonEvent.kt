/*
 * Reports a reason tapped in the order-details cancel popup, sent only to FIREBASE; form type and
 * order source may be null.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class CancelPopupReasonEvent(
    @AnalyticsParam("form_type") val formType: String?,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("reason_code") val reasonCode: String
) : Event(
    "orderDetails_cancelPopup_reason_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
