package time

/**
 * The system clock, for code that gets no clock handed in.
 */
object ClockDefaults : Clock
