/*
 * Style IDs for the popup: one fixed literal and one taken from R.style.
 */
package ru.mibetec.ui.migration_popup;

import com.zenberel.delivery.client.R;

public abstract class MigrationPopupStyles {
  // region Style IDs

  public static int popupStyle = 2132017163;

  public static int styleMigrationPopup = R.style.BottomPanelDialog;
}
