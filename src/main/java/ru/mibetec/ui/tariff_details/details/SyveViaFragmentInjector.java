package ru.mibetec.ui.tariff_details.details;

import inject.PresenterProvider;

/**
 * Sets the fragment's presenter provider field directly.
 */
public abstract class SyveViaFragmentInjector {
  public static void injectPresenter(SyveViaFragment instance, PresenterProvider presenter) {
    instance.presenter = presenter;
  }
}
