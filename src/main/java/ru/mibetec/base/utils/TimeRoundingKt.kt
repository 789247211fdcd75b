package ru.mibetec.base.utils

import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

/**
 * Округляет вверх до ближайших 30 минут, обнуляя секунды и миллисекунды.
 *
 * Например,
 *
 * * 12:00 останется 12:00
 * * 12:02 станет 12:30
 * * 12:40 станет 13:00
 */
fun LocalTime.roundTimeToHalfHour(): LocalTime {
  // Seconds and millis are cleared even when minutes are already 0 or 30.
  return if (this.minuteOfHour == 30 || this.minuteOfHour == 0) {
    this.withSecondOfMinute(0).withMillisOfSecond(0)
  } else {
    if (this.minuteOfHour > 30) {
      // plusHours wraps past midnight, e.g. 23:40 becomes 00:00 on the same LocalTime.
      this.plusHours(1).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
    } else {
      this.withMinuteOfHour(30).withSecondOfMinute(0).withMillisOfSecond(0)
    }
  }
}

/**
 * Округляет вверх до ближайших 30 минут, при переходе через полночь
 * переключается на следующий день.
 *
 * Например,
 *
 * * 12:02 станет 12:30
 * * 23:40 станет 00:00 следующего дня
 */
fun LocalDateTime.roundDateTimeToHalfHour(): LocalDateTime {
  val roundedTime = this.toLocalTime().roundTimeToHalfHour()
  // Matches the wrap case above: only 23:31 to 23:59 roll into the next day.
  val shouldSwitchToTomorrow = this.hourOfDay == 23 && this.minuteOfHour > 30
  val days = if (shouldSwitchToTomorrow) 1 else 0
  return this.withTime(
    roundedTime.hourOfDay,
    roundedTime.minuteOfHour,
    roundedTime.secondOfMinute,
    roundedTime.millisOfSecond
  ).plusDays(days)
}

/**
 * Drops seconds and milliseconds, keeping the minute.
 */
fun LocalDateTime.roundToMinutes(): LocalDateTime = this.withSecondOfMinute(0).withMillisOfSecond(0)
