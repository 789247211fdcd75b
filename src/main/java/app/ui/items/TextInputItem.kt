/*
 * A list row with a boolean value and a change callback, shown with the checkbox view type.
 */
package app.ui.items

import app.resources.ResourceIds
import recycler.ListItem

class TextInputItem(
    val title: () -> String,
    val value: () -> Boolean,
    val onValueChange: (Boolean) -> Unit
) : ListItem() {
    override val viewType: Int
        get() = ResourceIds.CHECKBOX_VIEW_TYPE
}
