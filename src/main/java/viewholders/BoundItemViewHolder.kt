/*
 * Rows are reused, so bind rewrites both the label and the click listener every time.
 */
package viewholders

import actionitems.ActionItem
import app.ui.binding.FrameTextBinding
import recycler.BaseViewHolder
import recycler.ListItem

/**
 * Shows an [ActionItem] in a frame_text row: the label shows its title, a tap runs its action.
 */
class BoundItemViewHolder(private val binding: FrameTextBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: ListItem) {
        // Any other ListItem type throws ClassCastException here.
        val actionItem = item as ActionItem
        binding.label.text = actionItem.title()
        // The listener is reset on each bind, so a recycled row runs its current item's action.
        itemView.setOnClickListener { actionItem.action() }
    }
}
