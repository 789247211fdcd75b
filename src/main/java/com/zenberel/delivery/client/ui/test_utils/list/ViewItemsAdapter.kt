/*
 * Adapts a fixed list of ListItem objects to a RecyclerView. Each item's viewType chooses the
 * holder layout, and the item is then passed to that holder's bind. Only the frame-text row type
 * can be created.
 */
package com.zenberel.delivery.client.ui.test_utils.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameTextBinding
import app.resources.ResourceIds
import viewholders.BoundItemViewHolder
import recycler.BaseViewHolder
import recycler.ListItem

class ViewItemsAdapter(
    private val viewItems: List<ListItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = viewItems.size

    override fun getItemViewType(position: Int): Int {
        return viewItems[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Any other view type throws, so every item in the list must report this type.
            ResourceIds.row_frame_text -> BoundItemViewHolder(
                FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only BaseViewHolder instances.
        bindViewHolder(holder as BaseViewHolder, position)
    }

    fun bindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.bind(viewItems[position])
    }
}
