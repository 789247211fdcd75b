/*
 * Stores a Joda LocalDateTime as millis computed in UTC and rebuilds it in UTC.
 */
package converters;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

/**
 * Room converter: a wall-clock time is stored as the epoch milliseconds it would have in UTC, so
 * it reads back unchanged whatever the device zone.
 */
public class LocalDateTimeConverter {

    public Long fromLocalDateTime(LocalDateTime dateTime) {
        // Example: 10:00 on a given day is stored as the millis of 10:00 UTC, and reading those
        // millis back in UTC gives 10:00 again.
        return dateTime == null ? null : dateTime.toDateTime(DateTimeZone.UTC).getMillis();
    }

    public LocalDateTime toLocalDateTime(Long millis) {
        return millis == null ? null : new LocalDateTime(millis, DateTimeZone.UTC);
    }
}
