package app.ui.items

import app.resources.ResourceIds
import recycler.ListItem

/**
 * A text field row; TextInputItem is its switch counterpart.
 */
class ValueInputItem(
    val title: () -> String,
    val value: () -> String,
    val onValueChange: (String) -> Unit
) : ListItem() {
    override val viewType: Int
        get() = ResourceIds.INPUT_VIEW_TYPE
}
