/*
 * Text, selected-mark and icon view ids, held as non-final statics for lookup in that layout.
 */
package ui;

import com.zenberel.delivery.client.R;

/** View ids of the single choice item. */
public final class ViewIds {
    public static int itemText = R.id.item_text;
    public static int itemSelectedMark = R.id.item_selected_mark;
    public static int itemIcon = R.id.item_icon;
}
