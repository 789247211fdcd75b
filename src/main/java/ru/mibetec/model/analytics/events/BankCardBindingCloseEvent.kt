package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Sent to Firebase as "addBankCard_close" and to BrimeLio under the prefixed name
 * "client_addBankCard_close".
 */
class BankCardBindingCloseEvent(
    @AnalyticsParam("flow_type")
    val flowType: BankCardBindingEvents.FlowType
) : Event(
    name = "addBankCard_close",
    alternativeNames = mapOf(AnalyticsSystemType.BRIMELIO to "client_addBankCard_close"),
    systems = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO)
)
