/*
 * Names the formats that DateFormatter2 understands and holds one lazily built, shared
 * DateFormatter2.
 */
package ru.mibetec.base.formatter.date

/**
 * The shared date formatter and the formats it knows.
 */
object DateFormatter {

    enum class Format {
        /** Hours and minutes. */
        TIME,
        /** Card expiry, month and two-digit year. */
        DATE_CARD,
        DATE_MEDIUM,
        DATE_TIME_MEDIUM,
        DATE_TIME_LONG,
        MONTH_AND_YEAR_NOMINATIVE,
        /** Day and full month name; the year only when it is not the current one. */
        DATE_SMART,
        /** Day and short month name; the year only when it is not the current one. */
        DATE_SHORTEST_SMART
    }

    /**
     * Built on the first getInstance call, so its locale is the default locale at that moment.
     */
    private val sharedFormatter by lazy { DateFormatter2() }

    @JvmStatic
    fun getInstance(): DateFormatter2 = sharedFormatter
}
