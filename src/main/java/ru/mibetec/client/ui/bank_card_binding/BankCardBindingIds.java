/*
 * Resource view ids for the bank card binding screens, kept as static fields. The fields are
 * non-final, so they are not compile-time constants, and any assignment changes them for every
 * reader.
 */
package ru.mibetec.client.ui.bank_card_binding;

import com.zenberel.delivery.client.R;

public abstract class BankCardBindingIds {
    public static int toolbarId = R.id.toolbar;
    public static int cardNumberId = R.id.vCardNumber;
    public static int expiryId = R.id.vExpiry;
    public static int cvcId = R.id.vCvc;
    public static int submitButtonId = R.id.vSubmitButton;
    public static int progressId = R.id.vProgress;
    public static int errorTextId = R.id.vErrorText;

    public static int messageId = R.id.messageId;
    public static int rootId = R.id.root;
}
