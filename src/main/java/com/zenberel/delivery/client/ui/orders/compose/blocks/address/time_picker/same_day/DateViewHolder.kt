/*
 * Shows a DateListItem's text in a single-text row.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding
import org.joda.time.LocalDate

/** A row of the same-day date wheel; a click reports its day. */
class DateViewHolder(
    private val binding: SingleTextBinding,
    private val onDateClicked: (LocalDate) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DateListItem) {
        binding.textView.text = item.text
        // The listener is reset on every bind, so a recycled row reports the day it now shows, not
        // an earlier one.
        binding.root.setOnClickListener { onDateClicked(item.value) }
    }
}
