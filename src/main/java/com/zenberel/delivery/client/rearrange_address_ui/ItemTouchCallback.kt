/*
 * Drives drag-to-reorder for the address list. Each hop between rows is shown at once through
 * notifyItemMoved, and the callback keeps the first source position and the latest target. When
 * the drag ends, clearView sends that one net move to the fragment's presenter and resets both
 * positions, so the presenter updates its list once per gesture. Swiping is turned off by passing
 * 0 swipe flags.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTouchCallback(private val fragment: RearrangeAddressFragment) :
    ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
        0
    ) {

    private var fromPosition: Int? = null
    private var toPosition: Int? = null

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Dimming marks the row being dragged, and clearView restores full opacity.
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        adapter?.notifyItemMoved(from, to)
        // Only the first source position is kept, so a drag from 0 to 1 and then 1 to 2 is
        // reported as (0, 2), which matches the final order on screen.
        if (fromPosition == null) fromPosition = from
        toPosition = to
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
        val from = fromPosition
        val to = toPosition
        // Both positions stay null when an item is picked up and dropped without crossing a row,
        // so nothing is reported.
        if (from != null && to != null) {
            fragment.presenter.onAddressMoved(from, to)
            fromPosition = null
            toPosition = null
        }
    }
}
