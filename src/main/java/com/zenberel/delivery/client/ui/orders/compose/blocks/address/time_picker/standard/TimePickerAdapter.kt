/*
 * RecyclerView adapter that shows each DateViewModel as one row of a single layout, setting only
 * its text. setItems swaps the whole list and redraws every row.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModel
import databinding.ItemPickerItemBinding

/** Entries of one wheel of the time picker, each shown as its text. */
class TimePickerAdapter : RecyclerView.Adapter<TimePickerAdapter.ViewHolder>() {

    private var items: List<DateViewModel> = emptyList()

    /**
     * notifyDataSetChanged is needed because the list is replaced wholesale with no diff. Without
     * it, rows already bound would keep showing the old texts.
     */
    fun setItems(items: List<DateViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * viewType is ignored because every row uses the same item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.text.text = items[position].text
    }

    class ViewHolder(val binding: ItemPickerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
