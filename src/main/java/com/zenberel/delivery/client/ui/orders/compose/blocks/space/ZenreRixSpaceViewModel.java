/*
 * Holds the four int settings of a space block as an immutable value: height and color, plus the
 * width and color of its start margin. equals and hashCode compare all four fields, so two models
 * built from the same numbers count as equal and hash alike.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker;

public final class ZenreRixSpaceViewModel implements ZenreRixBlockMarker {
  private final int heightDp;
  private final int color;
  private final int marginStartWidthDp;
  private final int marginColor;

  public ZenreRixSpaceViewModel(int heightDp, int color, int marginStartWidthDp, int marginColor) {
    this.heightDp = heightDp;
    this.color = color;
    this.marginStartWidthDp = marginStartWidthDp;
    this.marginColor = marginColor;
  }

  public final int getColor() {
    return this.color;
  }

  public final int getHeightDp() {
    return this.heightDp;
  }

  public final int getMarginColor() {
    return this.marginColor;
  }

  public final int getMarginStartWidthDp() {
    return this.marginStartWidthDp;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof ZenreRixSpaceViewModel)) {
      return false;
    } else {
      ZenreRixSpaceViewModel other = (ZenreRixSpaceViewModel)o;
      if (this.heightDp != other.heightDp) {
        return false;
      } else if (this.color != other.color) {
        return false;
      } else if (this.marginStartWidthDp != other.marginStartWidthDp) {
        return false;
      } else {
        return this.marginColor == other.marginColor;
      }
    }
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order with multiplier 31. For heightDp 8, color 0, margin
    // width 16 and marginColor 1 this gives ((8*31+0)*31+16)*31+1 = 238825; large color values
    // just wrap in int arithmetic.
    return ((this.heightDp * 31 + this.color) * 31 + this.marginStartWidthDp) * 31 + this.marginColor;
  }

  @Override
  public String toString() {
    return "ZenreRixSpaceViewModel(heightDp=" + this.heightDp + ", color=" + this.color + ", marginStartWidthDp=" + this.marginStartWidthDp + ", marginColor=" + this.marginColor + ")";
  }
}
