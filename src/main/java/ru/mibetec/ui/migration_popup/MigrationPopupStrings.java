package ru.mibetec.ui.migration_popup;

/**
 * String resource IDs used by the popup.
 */
public abstract class MigrationPopupStrings {
  // region String resource IDs

  public static int stringTitle = 2131952894;

  public static int stringSubtitle = 2131952895;

  public static int stringConfirm = 2131952896;

  public static int stringCancel = 2131952897;

  public static int stringClose = 2131952898;

  public static int stringMessage = 2131952899;

  public static int stringError = 2131952900;

  public static int stringLearnMore = 2131952901;

  public static int stringHint = 2131952902;

  public static int stringWarning = 2131952903;

  public static int stringRetry = 2131952904;
}
