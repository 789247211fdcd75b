/*
 * Adapter row that carries only an int icon resource, with value equality on that icon.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.logo;

import ru.mibetec.base.ui.adapter.AdapterItem;

public final class AddressSourceLogoViewItem implements AdapterItem {
  private final int icon;

  public AddressSourceLogoViewItem(int icon) {
    this.icon = icon;
  }

  public final int getIcon() {
    return this.icon;
  }

  /**
   * Two items are equal exactly when their icons are equal, and hashCode returns the icon itself,
   * which keeps equal items' hashes equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AddressSourceLogoViewItem)) {
      return false;
    }
    AddressSourceLogoViewItem item = (AddressSourceLogoViewItem) other;
    return icon == item.icon;
  }

  @Override
  public int hashCode() {
    return icon;
  }

  @Override
  public String toString() {
    return "AddressSourceLogoViewItem(icon=" + icon + ")";
  }
}
