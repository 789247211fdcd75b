/*
 * setItems swaps the whole list, and binding writes each item's text and click handler into a
 * reused single-text row.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding

/** Rows of the same-day interval wheel; a click reports the interval's item. */
class DeliveryIntervalsAdapter(
    private val onIntervalClicked: (IntervalListItem) -> Unit,
) : RecyclerView.Adapter<DeliveryIntervalsAdapter.ViewHolder>() {

    private var items: List<IntervalListItem> = listOf()

    fun setItems(newItems: List<IntervalListItem>) {
        // The given list itself is stored, with no copy made here; getItemCount and binding read
        // it directly.
        items = newItems
        // notifyDataSetChanged rebinds every row without diffing, so each setItems call costs a
        // full redraw.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * viewType is ignored because every row uses one layout, inflated unattached since
     * RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textView.text = item.text
        holder.binding.root.setOnClickListener { onIntervalClicked(item) }
    }

    class ViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)
}
