package ru.mibetec.ui.tariff_details.details;

import moxy.MvpView;

/**
 * View contract for the tariff details screen, driven through SyveViaViewState.
 */
public interface SyveViaView extends MvpView {
  void showSelectionButton();

  void hideSelectionButton();

  void exit();

  void setButtonText(String str);

  void initPages();
}
