package ru.mibetec.model.region;

/**
 * Holds the raw resource id of the bundled regions file.
 */
public abstract class RegionResources {
  /**
   * Mutable static, so any code may repoint it.
   */
  public static int regionResId = R.raw.regions;
}
