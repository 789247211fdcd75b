/*
 * View ID constants for the migration popup layouts. The first nine fields hold fixed integer
 * literals, and the rest read R.id entries.
 */
package ru.mibetec.ui.migration_popup;

import com.zenberel.delivery.client.R;

public abstract class MigrationPopupIds {
  // region Layout element IDs

  public static int titleView = 2131362212;

  public static int subtitleView = 2131362213;

  public static int closeButton = 2131362330;

  public static int confirmButton = 2131362384;

  public static int cancelButton = 2131362581;

  public static int progressView = 2131362833;

  public static int contentView = 2131362889;

  public static int messageView = 2131363039;

  public static int iconView = 2131363420;

  /**
   * From here on, values come from R.id and follow the resource table when it is regenerated. The
   * literals above change only when edited here.
   */
  public static int bottomPanel = R.id.bottomPanel;

  public static int dragIndicator = R.id.dragIndicator;

  public static int ivPreview = R.id.ivPreview;

  public static int tvTitle = R.id.tvTitle;

  public static int tvDescription = R.id.tvDescription;

  public static int tvButton = R.id.tvButton;

  public static int tvAction = R.id.tvAction;
}
