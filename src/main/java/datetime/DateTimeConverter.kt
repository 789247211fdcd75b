/*
 * Prints Joda values as the ISO strings the API uses; JvmStatic makes both functions static for
 * Java callers.
 */
package datetime

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

/** Dates as the API writes them: ISO 8601 with the offset, e.g. 2024-05-01T10:00:00.000+03:00. */
object DateTimeConverter {

    /**
     * Keeps the DateTime's own zone offset; nothing converts it to UTC.
     */
    @JvmStatic
    fun format(dateTime: DateTime): String = ISODateTimeFormat.dateTime().print(dateTime)

    /** A date alone, e.g. 2024-05-01. */
    @JvmStatic
    fun formatDate(date: LocalDate): String = ISODateTimeFormat.date().print(date)
}
