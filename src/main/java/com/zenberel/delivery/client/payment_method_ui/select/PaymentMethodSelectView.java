/*
 * Moxy view for picking a payment method. Presenters set the title, button text and confirm state,
 * show the methods with the last chosen type, card id and provider, and ask it to collapse or
 * exit.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import java.util.ArrayList;

import moxy.MvpView;

import ru.mibetec.client.model.shared.PaymentType;
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider;

public interface PaymentMethodSelectView extends MvpView {
  
  void setTitle(String title);
  
  void setButtonText(String text);
  
  void setConfirmButtonEnabled(boolean selected);
  
  void showPaymentMethods(ArrayList<PaymentType> items,
                          PaymentType lastSelectedPaymentType,
                          Integer lastSelectedCardId,
                          OrderPaymentProvider paymentProvider);
  
  void collapse();
  
  void exit();

}
