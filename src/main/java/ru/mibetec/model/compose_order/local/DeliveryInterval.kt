package ru.mibetec.model.compose_order.local

import org.joda.time.LocalDateTime

/** The delivery time window of one address; either end may still be unset. */
data class DeliveryInterval(
    val start: LocalDateTime?,
    val end: LocalDateTime?
)
