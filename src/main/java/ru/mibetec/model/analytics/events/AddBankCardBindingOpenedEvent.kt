package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * BrimeLio name is the Firebase name with a "client_" prefix, kept in the mappings.
 */
class AddBankCardBindingOpenedEvent(
    @field:AnalyticsParam("flow_type")
    val flowType: BankCardBindingEvents.FlowType,
) : Event(
    name = "addBankCard_binding_opened",
    alternativeNames = mapOf(AnalyticsSystemType.BRIMELIO to "client_addBankCard_binding_opened"),
    systems = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO),
)
