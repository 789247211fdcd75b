/*
 * Holds the single choice item's text colour id in a non-final static field.
 */
package ui;

import com.zenberel.delivery.client.R;

/** Colours of the base views. */
public final class ColorIds {
    public static int defaultItemText = R.color.single_choice_item_text;
}
