/*
 * A single getter; implementations decide which Joda zone it returns.
 */
package timezone;

import org.joda.time.DateTimeZone;

/** The time zone the user's times are shown in. */
public interface TimeZoneProvider {

  DateTimeZone getTimeZone();
}
