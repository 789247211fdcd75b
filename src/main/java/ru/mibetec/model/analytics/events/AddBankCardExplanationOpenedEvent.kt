package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Firebase keeps the plain name, and BrimeLio gets the "client_" prefixed form from the mappings.
 */
class AddBankCardExplanationOpenedEvent(
    @field:AnalyticsParam("flow_type")
    val flowType: BankCardBindingEvents.FlowType,
) : Event(
    name = "addBankCard_explanation_opened",
    alternativeNames = mapOf(AnalyticsSystemType.BRIMELIO to "client_addBankCard_explanation_opened"),
    systems = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO),
)
