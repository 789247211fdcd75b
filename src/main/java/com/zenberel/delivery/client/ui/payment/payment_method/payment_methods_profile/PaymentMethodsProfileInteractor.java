/*
 * Declares the two mapping steps the payment-methods profile screen relies on: turning payment
 * methods into ordered list items, and turning saved bank cards into card rows.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.PaymentMethodItem;

import java.util.List;

import ru.mibetec.client.model.shared.PaymentMethod;
import ru.mibetec.model.bank_card.local.BankCard;

public interface PaymentMethodsProfileInteractor {

    List<PaymentMethodItem> sortMethods(List<PaymentMethod> methods);

    /**
     * With showRemove true each card row carries the remove icon.
     */
    List<PaymentMethodItem.BankCard> filterMethods(List<BankCard> cards, boolean showRemove);
}
