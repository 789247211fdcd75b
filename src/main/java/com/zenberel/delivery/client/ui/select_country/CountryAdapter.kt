/*
 * Shows a list of country rows in a RecyclerView and passes row clicks to a callback. The owner
 * pushes whole new lists through submitList, which diffs them against the current list with
 * DiffCallback and sends only the needed change notifications. Each row is created as a
 * CountryViewHolder from the image pair layout.
 */
package com.zenberel.delivery.client.ui.select_country

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImagePairBinding
import country.CountryViewHolder
import items.CountryItem
import recycler.BaseViewHolder
import recycler.ListItem
import app.resources.ResourceIds

class CountryAdapter(
    private val onCountryClicked: (country: CountryItem) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Replaced only by submitList; it starts empty, so no rows show until the first submission.
     */
    private var items: List<ListItem> = emptyList()

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only the country list item view type is supported, so every ListItem passed in must
        // report that id as its viewType; any other value throws.
        return when (viewType) {
            ResourceIds.country_list_item -> {
                val binding = ImagePairBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CountryViewHolder(binding, onCountryClicked)
            }
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    fun submitList(value: List<ListItem>) {
        val oldItems = items
        // The new list is stored before dispatching because the notify calls from
        // dispatchUpdatesTo make the RecyclerView read getItemCount and bind rows from the current
        // items.
        items = value
        DiffUtil.calculateDiff(
            DiffCallback(oldItems, value)
        ).dispatchUpdatesTo(this)
    }

    class DiffCallback(
        private val oldList: List<ListItem>,
        private val newList: List<ListItem>
    ) : DiffUtil.Callback() {

        override fun getNewListSize(): Int = newList.size

        override fun getOldListSize(): Int = oldList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                // Rows match by country alone, so a country whose selection flag changes is
                // reported as changed in place rather than removed and reinserted; non-country
                // items never match.
                oldItem is CountryItem && newItem is CountryItem -> {
                    oldItem.country == newItem.country
                }
                else -> false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
