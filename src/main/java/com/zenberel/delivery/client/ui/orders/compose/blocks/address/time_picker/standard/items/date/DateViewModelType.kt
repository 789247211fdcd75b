/*
 * The kinds of entry a time picker wheel can hold: a date, a time slot, and two special time
 * entries.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date

/** Kind of an entry of the time picker's wheels. */
enum class DateViewModelType {
    DATE,
    TIME,
    TIME_NOW,
    TIME_DOES_NOT_MATTER,
}
