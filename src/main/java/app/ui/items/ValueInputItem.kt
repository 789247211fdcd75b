package app.ui.items

import app.resources.ResourceIds
import app.ui.list.ListItem

/**
 * Same shape as TextInputItem, but bound to the item_value_input layout.
 */
class ValueInputItem(
    val title: () -> String,
    val value: () -> String,
    val onValueChanged: (String) -> Unit
) : ListItem() {
    override val layoutId: Int
        get() = ResourceIds.item_value_input
}
