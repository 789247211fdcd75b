package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Firebase gets the event as "addBankCard_error", while BrimeLio gets it under the "client_" name
 * from the mappings.
 */
class AddBankCardErrorEvent(
    @field:AnalyticsParam("flow_type")
    val flowType: BankCardBindingEvents.FlowType,
) : Event(
    name = "addBankCard_error",
    alternativeNames = mapOf(AnalyticsSystemType.BRIMELIO to "client_addBankCard_error"),
    systems = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO),
)
