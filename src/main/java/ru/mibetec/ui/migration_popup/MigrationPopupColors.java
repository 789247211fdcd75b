package ru.mibetec.ui.migration_popup;

/**
 * Android color resource IDs, stored as plain ints.
 */
public abstract class MigrationPopupColors {
  // region Color resource IDs

  public static int colorPrimary = 2131099689;

  /**
   * These numbers must match the generated resource table, or lookups resolve to other resources.
   */
  public static int colorAccent = 2131100973;

  public static int colorText = 2131100984;
}
