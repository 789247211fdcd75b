/*
 * Backs a RecyclerView with a list of SyveViaItemViewModel rows, creating one EntryViewHolder per
 * row and binding each item by its position. Calling setItems replaces the list and uses DiffUtil
 * to dispatch only the inserted, removed, moved or changed rows instead of a full refresh.
 */
package ul

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SyveViaEntryBinding

internal class SyveViaAdapter : RecyclerView.Adapter<EntryViewHolder>() {
    private var items = emptyList<SyveViaItemViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder =
        EntryViewHolder(
            SyveViaEntryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(viewHolder: EntryViewHolder, position: Int) {
        viewHolder.bind(entryItemView = items[position])
    }

    fun setItems(value: List<SyveViaItemViewModel>) {
        val oldValue = items
        // The list is swapped before dispatching because dispatched updates can trigger binds, and
        // those binds read the new list.
        items = value
        val diffResult = DiffUtil.calculateDiff(EntryDiffCallback(oldValue, value))
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    private class EntryDiffCallback(
        private val oldItems: List<SyveViaItemViewModel>,
        private val newItems: List<SyveViaItemViewModel>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity here is full equality of icons and text, so any edit to a row counts as a
            // removal plus an insertion, and areContentsTheSame only ever sees equal items.
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.text == newItem.text
                && oldItem.icons.containsAll(newItem.icons)
                && newItem.icons.containsAll(oldItem.icons)
        }

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size
    }
}
