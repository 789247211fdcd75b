package holidays

import org.joda.time.Duration
import ru.mibetec.model.holiday.Holiday

/**
 * Picks the holiday whose season is now and switches the launcher icon to it.
 */
interface HolidayIconController {

    /** Enables the splash alias of the holiday (the default one for null) and disables the others. */
    fun applyIcon(holiday: Holiday?)

    /** The enabled holiday whose season is now, null when none. */
    fun getCurrentHoliday(): Holiday?

    /** Time until the nearest season start or end of an enabled holiday, null when none is enabled. */
    fun timeUntilNextHoliday(): Duration?
}
