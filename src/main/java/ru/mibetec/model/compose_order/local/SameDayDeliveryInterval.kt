package ru.mibetec.model.compose_order.local

import org.joda.time.LocalDateTime

/** A same-day delivery slot offered by the server; both ends are known. */
data class SameDayDeliveryInterval(
    val start: LocalDateTime,
    val end: LocalDateTime
) : java.io.Serializable
