package ru.mibetec.ui.migration_popup;

/**
 * Style resource ID for the popup.
 */
public abstract class MigrationPopupStyles {
  // region Style IDs

  public static int popupStyle = 2132017163;
}
