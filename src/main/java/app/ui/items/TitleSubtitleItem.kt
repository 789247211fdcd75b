package app.ui.items

import app.resources.ResourceIds
import app.ui.list.ListItem

/**
 * Title and subtitle are read lazily through lambdas; onClick receives no arguments.
 */
class TitleSubtitleItem(
    val title: () -> String,
    val subtitle: () -> String,
    val onClick: () -> Unit
) : ListItem() {
    override val layoutId: Int
        get() = ResourceIds.item_title_subtitle
}
