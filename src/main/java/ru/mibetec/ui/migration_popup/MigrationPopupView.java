/*
 * View operations for the migration popup: text, toast, dialog, keyboard, loading and closing.
 */
package ru.mibetec.ui.migration_popup;

public interface MigrationPopupView {
  void setTitle(CharSequence titleText);

  void showToast(String toastText);

  void setSubtitle(CharSequence subtitleText);

  void showDialog(String buttonText, String cancelButtonText);

  void exit();

  void showKeyboard();

  void hideKeyboard();

  void showLoading();
}
