/*
 * Holds the id of the common font resource, not a loaded typeface.
 */
package resources;

import com.zenberel.delivery.client.R;

public abstract class FontResIds {

    public static int common = R.font.common;
}
