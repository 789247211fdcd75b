/*
 * today derives from now, so overriding now alone shifts both.
 */
package time

import org.joda.time.DateTime
import org.joda.time.LocalDate

/** The current time; the system clock unless a caller supplies another. */
interface Clock {

    fun now(): DateTime = DateTime.now()

    fun today(): LocalDate = now().toLocalDate()
}
