package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date

import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * One entry of a time picker wheel: a day (date set) or a time slot (time set; null for the
 * "now" and "time does not matter" entries), shown as text.
 */
data class DateViewModel(
    val type: DateViewModelType,
    val date: LocalDate?,
    val time: LocalTime?,
    val text: String,
)
