/*
 * Card-binding flows, sent lowercased, e.g. "form_card_binding".
 */
package ru.mibetec.model.analytics.events

class BankCardBindingEvents {
    enum class FlowType {
        ANONYMOUS_ORDER,
        FORM_CARD_BINDING,
        PROFILE
    }
}
