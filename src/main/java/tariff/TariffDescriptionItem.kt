/*
 * viewType is a fixed id, so every instance uses one view type, and SingleTextViewHolder.bind
 * casts its item to exactly this class.
 */
package tariff

import app.resources.ResourceIds
import recycler.ListItem

/** A section title in the order confirmation list, e.g. the pickup point header. */
data class TariffDescriptionItem(
    val text: String
) : ListItem() {

    override val viewType: Int
        get() = ResourceIds.SingleTextViewHolder
}
