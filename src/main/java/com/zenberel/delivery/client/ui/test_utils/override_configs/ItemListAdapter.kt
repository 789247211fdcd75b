/*
 * A RecyclerView adapter over a fixed list of ListItem values, supporting a single row type.
 * getItemViewType reports each item's own viewType. onCreateViewHolder turns that type into an
 * inflated holder. onBindViewHolder passes the item at that position to the holder through
 * bindItem.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding2
import recycler.BaseViewHolder
import recycler.ListItem
import app.resources.ResourceIds
import me.ButtonViewHolder

class ItemListAdapter(private val viewItems: List<ListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun bindItem(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.bind(viewItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // TWO_TEXT_VIEW_TYPE is the only type handled, and any other viewType makes error()
            // throw IllegalStateException.
            ResourceIds.TWO_TEXT_VIEW_TYPE -> {
                val binding = TwoTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
                ButtonViewHolder(binding)
            }
            else -> error("Unknown view type")
        }
    }

    override fun getItemCount(): Int {
        return viewItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewItems[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns BaseViewHolder instances.
        bindItem(holder as BaseViewHolder, position)
    }

}
