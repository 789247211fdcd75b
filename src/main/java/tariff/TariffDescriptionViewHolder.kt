/*
 * A row holder that shows a delivery description item's icon and label. bind casts any item to
 * AsapTariffDescriptionViewItem, so other item types throw ClassCastException.
 */
package tariff

import app.ui.binding.IconTextBinding
import recycler.BaseViewHolder
import recycler.ListItem
import ru.mibetec.base.utils.setTextOrHide

class TariffDescriptionViewHolder(private val binding: IconTextBinding) :
    BaseViewHolder(binding.root) {
    override fun bind(item: ListItem) {
        bindTariffDescription(item as AsapTariffDescriptionViewItem)
    }

    fun bindTariffDescription(tariffDescriptionItem: AsapTariffDescriptionViewItem) {
        binding.icon.setImageResource(tariffDescriptionItem.icon)
        binding.label.setTextOrHide(tariffDescriptionItem.text)
    }
}
