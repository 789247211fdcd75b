/*
 * RecyclerView holder that writes a TariffDescriptionItem's text into the messageText view. bind
 * only sets the text, so a reused holder always shows the newest item.
 */
package singletext

import app.ui.binding.SingleTextBinding2
import recycler.BaseViewHolder
import recycler.ListItem
import tariff.TariffDescriptionItem

/** Shows a section title of the order confirmation list. */
class SingleTextViewHolder(private val binding: SingleTextBinding2) : BaseViewHolder(binding.root) {

    override fun bind(item: ListItem) {
        // Throws a ClassCastException if given any other item type.
        binding.messageText.text = (item as TariffDescriptionItem).text
    }
}
