/*
 * A list row that carries a lazily read title and a tap action; its view type is
 * ResourceIds.row_frame_text.
 */
package actionitems

import app.resources.ResourceIds
import recycler.ListItem

/**
 * A text row that runs its action when tapped; the title is read when the row is bound.
 */
class ActionItem(
    val title: () -> String,
    val action: () -> Unit
) : ListItem() {
    override val viewType: Int
        get() = ResourceIds.row_frame_text
}
