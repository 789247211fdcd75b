package app.daltatra.model

import org.joda.time.DateTime

/** The period a volume discount state applies to. */
data class DaltaTraPeriod(
    val start: DateTime,
    val end: DateTime,
)
