/*
 * Holds the single choice item layout id in a non-final static field.
 */
package ui;

import com.zenberel.delivery.client.R;

/** Layouts of the base views. */
public final class LayoutRes {
    public static int singleChoiceItem = R.layout.single_choice_item;
}
