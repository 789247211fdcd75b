/*
 * Maps each Format to a Joda formatter in the stored locale and prints DateTime, LocalDate,
 * LocalDateTime and LocalTime values with it. A DateTime is first moved to the requested zone. The
 * SMART formats compare the date's year with the current year to decide whether to print it.
 */
package ru.mibetec.base.formatter.date

import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import ru.mibetec.base.formatter.date.DateFormatter.Format

/**
 * Formats dates and times in the default locale; a null zone means the date's own zone.
 */
open class DateFormatter2(private val locale: Locale = Locale.getDefault()) {

    private fun formatter(format: Format, date: LocalDate): DateTimeFormatter {
        // Compares with today in the device's default zone, not in the date's zone.
        val sameYear = date.year == LocalDate.now().year
        val formatter = when (format) {
            Format.TIME -> DateTimeFormat.forPattern("HH:mm")
            Format.DATE_CARD -> DateTimeFormat.forPattern("MM/yy")
            Format.DATE_MEDIUM -> DateTimeFormat.mediumDate()
            Format.DATE_TIME_MEDIUM -> DateTimeFormat.mediumDateTime()
            Format.DATE_TIME_LONG -> DateTimeFormat.forPattern("d MMMM yyyy, HH:mm")
            Format.MONTH_AND_YEAR_NOMINATIVE -> DateTimeFormat.forPattern("MMMM yyyy")
            Format.DATE_SMART -> DateTimeFormat.forPattern(if (sameYear) "d MMMM" else "d MMMM yyyy")
            Format.DATE_SHORTEST_SMART -> DateTimeFormat.forPattern(if (sameYear) "d MMM" else "d MMM yyyy")
        }
        // Month names and the medium styles follow the constructor's locale, which is chosen once,
        // when the object is built.
        return formatter.withLocale(locale)
    }

    private fun DateTime.inZone(zone: DateTimeZone?): DateTime = if (zone != null) withZone(zone) else this

    @JvmOverloads
    fun format(format: Format, date: DateTime, zone: DateTimeZone? = null): String {
        val dateTime = date.inZone(zone)
        // The local date is taken after the zone change, so the year check sees the date in that
        // zone. Near midnight at the end of a year, two zones can differ in year.
        return formatter(format, dateTime.toLocalDate()).print(dateTime)
    }

    @JvmOverloads
    fun formatDate(format: Format, date: DateTime, zone: DateTimeZone? = null): String = format(format, date, zone)

    fun formatDate(format: Format, date: LocalDate): String = formatter(format, date).print(date)

    fun formatDateTime(format: Format, dateTime: LocalDateTime): String =
        formatter(format, dateTime.toLocalDate()).print(dateTime)

    @JvmOverloads
    fun formatDateTime(dateTime: DateTime, zone: DateTimeZone? = null): String =
        format(Format.DATE_TIME_MEDIUM, dateTime, zone)

    @JvmOverloads
    fun formatTime(time: DateTime, zone: DateTimeZone? = null): String = format(Format.TIME, time, zone)

    /**
     * Built directly, because a LocalTime has no date for the year check.
     */
    fun formatTime(time: LocalTime): String = DateTimeFormat.forPattern("HH:mm").withLocale(locale).print(time)
}
