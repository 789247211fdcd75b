/*
 * String resource IDs for the migration popup, drawn from three groups of resources: announced,
 * available and required.
 */
package ru.mibetec.ui.migration_popup;

import com.zenberel.delivery.client.R;

public abstract class MigrationPopupStrings {
  // region String resource IDs

  public static int stringTitle = R.string.migration_popup_announced_button;

  public static int stringSubtitle = R.string.migration_popup_announced_description;

  public static int stringConfirm = R.string.migration_popup_announced_title;

  /**
   * This field and the next three read the available group, while the three fields above read the
   * announced group.
   */
  public static int stringCancel = R.string.migration_popup_available_button;

  public static int stringClose = R.string.migration_popup_available_skip;

  public static int stringMessage = R.string.migration_popup_available_description;

  public static int stringError = R.string.migration_popup_available_title;

  /**
   * The last four fields read the required group.
   */
  public static int stringLearnMore = R.string.migration_popup_required_button;

  public static int stringHint = R.string.migration_popup_required_description;

  public static int stringWarning = R.string.migration_popup_required_title;

  public static int stringRetry = R.string.migration_popup_required_support;
}
