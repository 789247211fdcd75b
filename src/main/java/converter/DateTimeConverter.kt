/*
 * Converts nullable Joda date-times to and from epoch millis, with null mapped to null in both
 * directions.
 */
package converter

import org.joda.time.DateTime

/** Stores a date-time in a Room column as milliseconds since the epoch. */
class DateTimeConverter {
    fun toTimestamp(dateTime: DateTime?): Long? = dateTime?.millis

    fun fromTimestamp(timestamp: Long?): DateTime? = timestamp?.let { DateTime(it) }
}
