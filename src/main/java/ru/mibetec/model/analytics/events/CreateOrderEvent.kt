/*
 * Order-creation event sent to the MIBETEC and Firebase systems, carrying the form type as a plain
 * string plus address names and address ids in two separate lists, each tagged with its own
 * AnalyticsSubstring prefix.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.AnalyticsSubstring
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class CreateOrderEvent(
    @field:AnalyticsParam("form-type")
    val formType: String,
    @field:AnalyticsSubstring(value = "point-", startIndex = 1)
    val addresses: List<String>,
    @field:AnalyticsSubstring(value = "point-id-", startIndex = 1)
    val addressIds: List<Long>
) : Event(
    "create-order",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
