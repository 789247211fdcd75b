/*
 * Row model for the debug url list.
 */
package items

import app.resources.ResourceIds
import recycler.ListItem

/**
 * One base url choice of the debug api url screen; isSelected marks the url in use.
 */
class ApiUrlItem(
    val title: String,
    val url: String,
    val isCustom: Boolean = false,
) : ListItem() {
    /**
     * Kept outside the constructor, so selection can change on an existing item.
     */
    var isSelected: Boolean = false

    override val viewType: Int = ResourceIds.api_url_item
}
