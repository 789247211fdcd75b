/*
 * Reports acceptance in the order-details cancel popup with the chosen reason code, sent only to
 * FIREBASE; form type and order source may be null.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class CancelPopupAcceptEvent(
    @AnalyticsParam("form_type") val formType: String?,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("reason_code") val reasonCode: String
) : Event(
    "orderDetails_cancelPopup_accept_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
