/*
 * Layout resource ids for the bank card binding screen, its flow and its item, kept as non-final
 * static fields that are read at runtime.
 */
package ru.mibetec.client.ui.bank_card_binding;

import com.zenberel.delivery.client.R;

public abstract class BankCardBindingLayouts {
    public static int layoutBankCardBinding = R.layout.layout_bank_card_binding;
    public static int layoutBankCardBindingFlow = R.layout.layout_bank_card_binding_flow;
    public static int layoutBankCardBindingItem = R.layout.layout_bank_card_binding_item;
}
