/*
 * Layout resource ID of the migration popup fragment.
 */
package ru.mibetec.ui.migration_popup;

import com.zenberel.delivery.client.R;

public abstract class MigrationPopupLayouts {
  // region Layout resource IDs

  public static int popupLayout = R.layout.migration_popup_fragment;
}
