/*
 * String resource ids for the binding texts: title, subtitle, card number, expiry, CVC, submit and
 * error. They are non-final static fields, so their values are read at runtime.
 */
package ru.mibetec.client.ui.bank_card_binding;

import com.zenberel.delivery.client.R;

public abstract class BankCardBindingStrings {
    public static int stringTitle = R.string.bank_card_binding_title;
    public static int stringSubtitle = R.string.bank_card_binding_subtitle;

    public static int stringCardNumber = R.string.bank_card_number;
    public static int stringExpiry = R.string.bank_card_expiry;
    public static int stringCvc = R.string.bank_card_cvc;

    public static int stringSubmit = R.string.bank_card_submit;
    public static int stringError = R.string.bank_card_error;
}
