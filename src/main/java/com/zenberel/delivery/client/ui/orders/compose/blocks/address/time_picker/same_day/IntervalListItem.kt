/*
 * Pairs one same-day delivery interval with its display text; key() returns the interval itself,
 * so two items with equal intervals share a key.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval

/** A delivery interval offered by the same-day picker, with its shown text ("10:00 — 12:00"). */
data class IntervalListItem(
    val value: SameDayDeliveryInterval,
    val text: String,
) {
    fun key(): Any = value
}
