/*
 * key() is the date itself, so items for the same day share a key; viewType() is always 0.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import org.joda.time.LocalDate

/** A day offered by the same-day picker, with its shown text. */
data class DateListItem(
    val value: LocalDate,
    val text: String,
) {
    fun key(): Any = value

    fun viewType(): Int = 0
}
