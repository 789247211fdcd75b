/*
 * Create-order button-press event with the same fields and annotations as CreateOrderEvent but a
 * different event name, also sent to the MIBETEC and Firebase systems.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.AnalyticsSubstring
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class OnClickCreateOrderEvent(
    @field:AnalyticsParam("form-type")
    val formType: String,
    @field:AnalyticsSubstring(value = "point-", startIndex = 1)
    val addresses: List<String>,
    @field:AnalyticsSubstring(value = "point-id-", startIndex = 1)
    val addressIds: List<Long>
) : Event(
    "on-click-create-order",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
