/*
 * Defines a list item that carries balance text, and the holder that shows that text in a
 * LinearTextBinding row.
 */
package balance

import app.resources.ResourceIds
import app.ui.binding.LinearTextBinding
import recycler.BaseViewHolder
import recycler.ListItem
import ru.mibetec.base.utils.setTextOrHide

/** A confirmation row with the client's balance text. */
data class BalanceViewItem(val text: CharSequence) : ListItem() {
    /**
     * The view type is a resource id, which lets the adapter pair this item with
     * BalanceViewHolder.
     */
    override val viewType: Int
        get() = ResourceIds.BalanceViewHolder
}

class BalanceViewHolder(private val binding: LinearTextBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: ListItem) {
        // The cast throws if any other ListItem is bound to this holder.
        binding.sendMoneyToView.setTextOrHide((item as BalanceViewItem).text)
    }
}
