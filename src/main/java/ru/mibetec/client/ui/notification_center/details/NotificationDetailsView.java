/*
 * Declares the screen operations a notification details presenter can issue. These set the title
 * and body, show or hide the image, discount, expiration, promo code, buttons and loading state,
 * and trigger one-off actions such as opening a link or order form, dismissing or collapsing.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.MvpView;

import ru.mibetec.base.model.order.OrderFormType;

public interface NotificationDetailsView extends MvpView {
  void loadImage(String imageUrl);

  void showCloseButton(CharSequence text);

  void setBody(String body);

  void hideCloseButton();

  void showPromocodeButtons(CharSequence text);

  void hideExpiration();

  void hideDiscount();

  void openOrderFormWithPromocode(OrderFormType formType, String promocode);

  void dismiss();

  void hideLoading();

  void showExpiration(CharSequence text);

  void hideImage();

  void showDiscount(CharSequence text);

  void showError(String message);

  void hidePromocodeButtons();

  void collapse();

  void showMessage(String message);

  void showPromoCode(CharSequence text);

  void hidePromoCode();

  void openLink(String url);

  void setTitle(String title);

  void showLoading();
}
