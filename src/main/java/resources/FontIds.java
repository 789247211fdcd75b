/*
 * Static copies of two font resource ids, to be resolved later against a context.
 */
package resources;

import com.zenberel.delivery.client.R;

public abstract class FontIds {

    public static int REGULAR = R.font.REGULAR;
    public static int titleFont = R.font.titleFont;
}
