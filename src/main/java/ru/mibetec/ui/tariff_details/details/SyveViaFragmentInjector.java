/*
 * Stores a presenter provider rather than a presenter, so the fragment obtains the presenter
 * itself later.
 */
package ru.mibetec.ui.tariff_details.details;

import javax.inject.Provider;

public abstract class SyveViaFragmentInjector {
  public static void injectPresenter(SyveViaFragment instance, Provider<SyveViaPresenter> presenter) {
    instance.presenterProvider = presenter;
  }
}
