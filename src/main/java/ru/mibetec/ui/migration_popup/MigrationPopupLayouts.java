package ru.mibetec.ui.migration_popup;

/**
 * Layout resource ID for the popup.
 */
public abstract class MigrationPopupLayouts {
  // region Layout resource IDs

  public static int popupLayout = 2131558740;
}
