/*
 * Fills one icon-and-caption row from a HyperlocalGeneralInfoViewItem.
 */
package imagetext

import app.ui.binding.ImageTextBinding3
import hyperlocal.HyperlocalGeneralInfoViewItem
import recycler.BaseViewHolder
import recycler.ListItem
import ru.mibetec.base.utils.setTextOrHide

/** Binds one icon-and-caption row of the order confirmation. */
class ImageTextViewHolder(private val binding: ImageTextBinding3) : BaseViewHolder(binding.root) {
    override fun bind(item: ListItem) {
        // Any other item type throws ClassCastException, so the adapter must give this holder only
        // that item.
        val info = item as HyperlocalGeneralInfoViewItem
        binding.iconImage.setImageResource(info.icon)
        binding.captionView.setTextOrHide(info.text)
    }
}
