/*
 * Turns an optional start and end moment into one line of text: a multi-day string when the two
 * fall on different calendar days, otherwise a single date followed by a start-only, end-only or
 * from-to time phrase. The patterns come from the string provider, and each date and time piece
 * comes from the passed formatter.
 */
package com.zenberel.delivery.client.ui.orders.utils;

import app.resources.StringResIds;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import localization.StringProvider;

import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.formatter.date.DateFormatter2;

/**
 * Holds only the static method below and no state.
 */
public abstract class DateRangeFormatter {

    /**
     * hideStartDate matters only in the single-day branch, where the start is then treated as
     * absent; the multi-day branch is chosen by the days alone and shows the start anyway.
     */
    public static String formatDateRange(
            DateTime start,
            DateTime end,
            DateFormatter2 dateFormatter,
            StringProvider stringProvider,
            boolean hideStartDate
    ) {
        LocalDate startDate = null;
        if (start != null) {
            // Both days are taken in the dates' own zones, in which the formatter shows them.
            startDate = new LocalDate(start, start.getZone());
        }
        LocalDate endDate = null;
        if (end != null) {
            endDate = new LocalDate(end, end.getZone());
        }

        // Only when both ends fall on different shown calendar days is the four-part multi-day
        // format used; an end on an earlier day gives a negative count and falls to the single-day
        // branch.
        if (startDate != null
                && endDate != null
                && Days.daysBetween(startDate, endDate).getDays() > 0) {
            // start и end разные даты
            String format = stringProvider.getString(StringResIds.multiDayRangeFormat);
            // Pattern arguments go in the order start time, start date, end time, end date; a
            // window from late evening to past midnight counts as one day and lands here.
            return String.format(format,
                    dateFormatter.formatTime(start, null),
                    dateFormatter.format(DateFormatter.Format.DATE_SMART, start, null),
                    dateFormatter.formatTime(end, null),
                    dateFormatter.format(DateFormatter.Format.DATE_SMART, end, null));

        } else {
            StringBuilder result = new StringBuilder();
            String datePart;
            // The end's date is shown when the start is missing or hidden, even if both fall on
            // the same day.
            if (startDate != null && !hideStartDate) {
                datePart = dateFormatter.format(DateFormatter.Format.DATE_SMART, start, null);
            } else {
                datePart = dateFormatter.format(DateFormatter.Format.DATE_SMART, end, null);
            }
            result.append(datePart).append(" ");

            // A shown start with no end gets the start-only phrase, and a missing or hidden start
            // with an end gets the end-only phrase; every other case, such as both shown on one
            // day, gets the from-to phrase.
            if (startDate != null && !hideStartDate && endDate == null) {
                result.append(String.format(stringProvider.getString(StringResIds.startTimeFormat),
                        dateFormatter.formatTime(start, null)));
            } else if ((startDate == null  || hideStartDate) && endDate != null) {
                result.append(String.format(stringProvider.getString(StringResIds.endTimeFormat),
                        dateFormatter.formatTime(end, null)));
            } else {
                result.append(String.format(stringProvider.getString(StringResIds.timeRangeFormat),
                        dateFormatter.formatTime(start, null),
                        dateFormatter.formatTime(end, null)));
            }
            return result.toString();
        }
    }
}
