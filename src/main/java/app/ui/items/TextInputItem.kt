package app.ui.items

import app.resources.ResourceIds
import app.ui.list.ListItem

/**
 * Title and value are lambdas, so they are read at each call, not fixed at construction.
 */
class TextInputItem(
    val title: () -> String,
    val value: () -> String,
    val onValueChanged: (String) -> Unit
) : ListItem() {
    override val layoutId: Int
        get() = ResourceIds.item_text_input
}
