/*
 * A contract for the payment screen: load a url, set a title, and show success or failure text.
 */
package ru.mibetec.client.ui.top_up.payment;

import moxy.MvpView;

public interface TopUpPaymentView extends MvpView {

  void showFailureMessage(String text);

  void loadUrl(String url);

  void showSuccessMessage(String text);

  void setTitle(String text);
}
