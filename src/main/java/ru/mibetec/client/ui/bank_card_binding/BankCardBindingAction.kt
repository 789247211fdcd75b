/*
 * Lists the three outcomes the binding flow can report; because the interface is sealed, a when
 * over them needs no else branch.
 */
package ru.mibetec.client.ui.bank_card_binding

/**
 * How the bank card binding flow ended, reported to the flow's callback.
 *
 * The Kotlin form of BankCardBindingAction.java (decompiled: its objects appear there as classes
 * with INSTANCE fields, which Kotlin callers can't name as objects).
 */
sealed interface BankCardBindingAction {
    object ConfirmAction : BankCardBindingAction
    object BackAction : BankCardBindingAction
    object CloseAction : BankCardBindingAction
}
