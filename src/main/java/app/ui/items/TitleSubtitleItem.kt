/*
 * A clickable list row whose title and subtitle come from lambdas, shown with the two-text view
 * type.
 */
package app.ui.items

import app.resources.ResourceIds
import recycler.ListItem

class TitleSubtitleItem(
    val title: () -> String,
    val subtitle: () -> String,
    val onClick: () -> Unit
) : ListItem() {
    override val viewType: Int
        get() = ResourceIds.TWO_TEXT_VIEW_TYPE
}
