/*
 * Adapter for the API URL list with a single view type: each item must report
 * ResourceIds.api_url_item, which gets an ApiUrlViewHolder wired to the click callback. Assigning
 * items redraws the whole list, while changes made to items in place need an explicit
 * notifyDataSetChanged from the caller.
 */
package com.zenberel.delivery.client.ui.test_utils.api_url

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemBinding
import app.debug.apiurl.ApiUrlViewHolder
import items.ApiUrlItem
import recycler.BaseViewHolder
import recycler.ListItem
import app.resources.ResourceIds

class ApiUrlAdapter(private val onApiUrlClicked: (item: ApiUrlItem) -> Unit) :
    RecyclerView.Adapter<BaseViewHolder>() {

    var items: List<ListItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        ResourceIds.api_url_item -> ApiUrlViewHolder(
            ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onApiUrlClicked,
        )
        else -> {
            // error throws IllegalStateException, so any other ListItem in items crashes when its
            // row is created.
            error("Unknown view type")
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
