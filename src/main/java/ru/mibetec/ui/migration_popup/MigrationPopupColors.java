/*
 * Color resource IDs for the migration popup, read from the app's R.color table.
 */
package ru.mibetec.ui.migration_popup;

import com.zenberel.delivery.client.R;

public abstract class MigrationPopupColors {
  // region Color resource IDs

  public static int colorPrimary = R.color.colorPrimary;

  public static int colorAccent = R.color.colorAccent;

  public static int colorText = R.color.text_color;
}
