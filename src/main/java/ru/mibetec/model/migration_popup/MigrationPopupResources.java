/*
 * Holds one mutable public static int that the static initializer sets at class load.
 */
package ru.mibetec.model.migration_popup;

public abstract class MigrationPopupResources {
  // Android resource id
  public static int titleResId;

  static {
    MigrationPopupResources.titleResId = 2131886581;
  }
}
