package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Firebase gets "addBankCard_success"; BrimeLio receives the "client_" prefixed name from the
 * mappings.
 */
class AddBankCardSuccessEvent(
    @field:AnalyticsParam("flow_type")
    val flowType: BankCardBindingEvents.FlowType,
) : Event(
    name = "addBankCard_success",
    alternativeNames = mapOf(AnalyticsSystemType.BRIMELIO to "client_addBankCard_success"),
    systems = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO),
)
