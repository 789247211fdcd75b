/*
 * Holds the Android raw resource id named regions in a static field that is not final.
 */
package ru.mibetec.model.region;

import com.zenberel.delivery.client.R;

public abstract class RegionResources {
  public static int regionResId = R.raw.regions;
}
