/*
 * Holds two Joda durations for card polling: a delay and an interval.
 */
package ru.mibetec.model.appconfig.client.local

import org.joda.time.Duration

data class CardPollingConfig(val delay: Duration, val interval: Duration)
