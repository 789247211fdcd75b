/*
 * A screen contract the presenter drives: title, subtitle, an input error, and the fab's
 * visibility and enabled state.
 */
package ru.mibetec.client.ui.top_up.email;

import moxy.MvpView;

public interface TopUpEmailView extends MvpView {

  void showFab();

  void hideFab();

  void setTitle(String text);

  void setSubTitle(String text);

  void showInputError(String text);

  void clearInputError();

  void enableFab();
}
