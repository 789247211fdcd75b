/*
 * Router calls that show or hide progress and show title or message text.
 */
package ru.mibetec.ui.migration_popup;

public interface MigrationPopupRouter {
  void showProgress();

  void showTitle(String titleText);

  void showMessage(String messageText);

  void hideProgress();
}
