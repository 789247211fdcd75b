/*
 * Builds a DeliveryIntervalProvider with ClockDefaults as its clock, so callers supply only the
 * API factory and time zone.
 */
package com.zenberel.delivery.client.model.order.delivery_interval

import ru.mibetec.base.model.network.ApiFactory
import time.ClockDefaults
import timezone.TimeZoneProvider

class DeliveryIntervalProviderFactory {
    fun create(apiBuilder: ApiFactory, timeZoneProvider: TimeZoneProvider): DeliveryIntervalApi {
        val clock = ClockDefaults
        return DeliveryIntervalProvider(apiBuilder, clock, timeZoneProvider)
    }
}
