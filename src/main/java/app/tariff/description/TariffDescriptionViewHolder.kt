/*
 * Binds a tariff description row: the item's icon goes into the thumbnail and its optional
 * description goes through setTextOrHide.
 */
package app.tariff.description

import recycler.BaseViewHolder
import recycler.ListItem
import app.ui.binding.ThumbnailRowBinding
import ru.mibetec.base.utils.setTextOrHide

class TariffDescriptionViewHolder(private val binding: ThumbnailRowBinding) :
  BaseViewHolder(binding.root) {
  /**
   * The cast means only TariffDescriptionViewItem may reach this holder; any other item throws
   * ClassCastException.
   */
  override fun bind(item: ListItem) =
    bindItem(item as TariffDescriptionViewItem)

  fun bindItem(tariffDescriptionItem: TariffDescriptionViewItem) {
    with(binding) {
      thumbnailImage.setImageResource(tariffDescriptionItem.icon)
      descriptionText.setTextOrHide(tariffDescriptionItem.tariffDescription)
    }
  }
}
