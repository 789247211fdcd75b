/*
 * Lists the flows that open card binding and maps each one to the analytics flow type of the same
 * name.
 */
package ru.mibetec.client.ui.bank_card_binding

import ru.mibetec.model.analytics.events.BankCardBindingEvents.FlowType

enum class BankCardBindingFlowType {
    ANONYMOUS_ORDER,
    FORM_CARD_BINDING,
    PROFILE;

    fun toAnalyticsFlowType(): FlowType {
        // Because this when is an expression, it must cover every constant, so a new constant
        // won't compile without a mapping.
        return when (this) {
            ANONYMOUS_ORDER -> FlowType.ANONYMOUS_ORDER
            FORM_CARD_BINDING -> FlowType.FORM_CARD_BINDING
            PROFILE -> FlowType.PROFILE
        }
    }
}
