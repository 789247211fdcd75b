/*
 * Maps a Joda DateTime to epoch millis and back, keeping null as null.
 */
package converters;

import org.joda.time.DateTime;

/**
 * Room converter: a moment is stored as epoch milliseconds.
 */
public class DateTimeConverter {

    public Long fromDateTime(DateTime dateTime) {
        return dateTime == null ? null : dateTime.getMillis();
    }

    public DateTime toDateTime(Long millis) {
        // Only the instant is stored, and it reads back in the device's default zone.
        return millis == null ? null : new DateTime(millis);
    }
}
