/*
 * Exposes two colour resource ids from the app's R class as mutable static fields.
 */
package app.resources;

import com.zenberel.delivery.client.R;

/** Colour resource ids used by list holders. */
public abstract class ColorResIds {

    public static int TEXT_COLOR = R.color.text_color;
    public static int TEXT_COLOR_GREY_DARK = R.color.text_color_grey_dark;
}
