/*
 * Static fields give the string resource ids used by the volume discount block, so its texts are
 * taken from R in one place. The pending hint is a template with placeholders, and the deliveries
 * text comes in one, few and many forms.
 */
package ru.mibetec.ui.volume_discount;

import com.zenberel.delivery.client.R;

/**
 * String resource ids of the volume discount block.
 */
public abstract class Courier {
  public static int tooltipTitle = R.string.volume_discount_tooltip_title;

  public static int completedDiscountHint = R.string.volume_discount_completed_hint;

  /** Placeholders {deliveries_remaining_count} and {deliveries_remaining_title}. */
  public static int pendingDiscountHint = R.string.volume_discount_pending_hint;

  public static int deliveriesOne = R.string.volume_discount_deliveries_one;

  public static int deliveriesFew = R.string.volume_discount_deliveries_few;

  public static int deliveriesMany = R.string.volume_discount_deliveries_many;
}
