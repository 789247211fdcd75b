/*
 * Sets the fragment's presenter field directly from a presenter the caller has already built.
 */
package ru.mibetec.ui.migration_popup;

public abstract class MigrationPopupFragmentInjector {
  public static void injectPresenter(MigrationPopupFragment instance, MigrationPopupPresenter presenter) {
    instance.presenter = presenter;
  }
}
