package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Pairs with AddBankCardExplanationOpenedEvent; BrimeLio receives the "client_" prefixed name.
 */
class AddBankCardExplanationClosedEvent(
    @field:AnalyticsParam("flow_type")
    val flowType: BankCardBindingEvents.FlowType,
) : Event(
    name = "addBankCard_explanation_closed",
    alternativeNames = mapOf(AnalyticsSystemType.BRIMELIO to "client_addBankCard_explanation_closed"),
    systems = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO),
)
